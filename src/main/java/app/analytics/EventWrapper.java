/*
 * Holds one zzee event in a public final field that only the constructor sets.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzee;

public final class EventWrapper {

    public final zzee event;

    public EventWrapper(zzee event) {
        this.event = event;
    }
}
