/*
 * Mirrors an observed lifecycle into the owner's started flag: ON_START sets it true and ON_STOP
 * sets it false.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import intrinsics.ColorSettings;

public final class StartStopObserver implements LifecycleEventObserver {

    public final StartStopOwner owner;

    public StartStopObserver(StartStopOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        StartStopOwner owner = this.owner;
        ColorSettings.checkNotNullParameter(owner, "this$0");
        // Every other event, such as ON_RESUME or ON_PAUSE, leaves the flag as it was.
        if (event == Lifecycle.Event.ON_START) {
            owner.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            owner.started = false;
        }
    }
}
