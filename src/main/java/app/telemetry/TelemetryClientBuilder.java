/*
 * Factory the telemetry Api uses to build its client: buildClient casts the untyped options to
 * TelemetryOptions and passes them, with the context, looper, settings and both connection
 * listeners, to a new TelemetryClientImpl.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import r2.Api;

import s2.ConnectionCallbacks;
import s2.ConnectionFailedListener;

import t2.ClientSettings;
import t2.TelemetryOptions;

public final class TelemetryClientBuilder extends Api.ClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        TelemetryOptions telemetryOptions = (TelemetryOptions)options;
        return new TelemetryClientImpl(context, looper, settings, telemetryOptions, callbacks, failedListener);
    }
}
