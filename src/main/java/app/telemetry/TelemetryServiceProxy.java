/*
 * Binder proxy that wraps an IBinder and passes the IClientTelemetryService interface descriptor
 * string to its base class.
 */
package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class TelemetryServiceProxy extends zaa {
    public TelemetryServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
