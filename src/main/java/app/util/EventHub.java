package app.util;

import app.battery.BatteryWidget;
import app.brightness.BrightnessWidget;
import app.clock.ClockWidget;
import app.gesture.GestureTarget;
import app.update.UpdateListener;
import ui.callback.FontCallback;

import java.util.ArrayList;
import java.util.Iterator;

public final class EventHub {
    public static final EventHub instance = new EventHub();

    public ClockWidget weatherManager;
    public BatteryWidget calendarManager;
    public BrightnessWidget quoteManager;
    public GestureTarget musicManager;
    public AppsListCallback settings;
    public ArrayList<UpdateListener> listeners;
    public ArrayList pendingEvents;
    public ArrayList updates;
    public ArrayList refreshables;

    public final void addListener(UpdateListener updateListener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(updateListener);
    }

    public final void refreshAll() {
        if (this.refreshables != null) {
            Iterator<FontCallback> it = this.refreshables.iterator();
            while (it.hasNext()) {
                it.next().onStop();
            }
        }
    }
}
