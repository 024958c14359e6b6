/*
 * Process-wide singleton that holds widget instances and the lists that observers are added to.
 * The lists start out null: addObserver creates listeners on first use, and refreshAll calls
 * onStop on each element of refreshables.
 */
package app.util;

import batteryapi.BatteryWidget;
import brightnessapi.BrightnessWidget;
import clockapi.ClockWidget;
import dateapi.DateWidget;
import targets.LabelTarget;
import ui.callback.FontCallback;

import java.util.ArrayList;
import java.util.Iterator;

public final class EventHub {
    public static final EventHub instance = new EventHub();

    public ClockWidget weatherManager;
    public DateWidget calendarManager;
    public BrightnessWidget quoteManager;
    public BatteryWidget musicManager;
    public AppsListCallback settings;
    public ArrayList<LabelTarget> listeners;
    public ArrayList pendingEvents;
    public ArrayList updateObservers;
    public ArrayList refreshables;

    public final void addObserver(LabelTarget updateListener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(updateListener);
    }

    public final void refreshAll() {
        if (this.refreshables != null) {
            // refreshables is a raw list, and each element is cast to FontCallback while
            // iterating, so an element of any other type throws a ClassCastException here.
            Iterator<FontCallback> it = this.refreshables.iterator();
            while (it.hasNext()) {
                it.next().onStop();
            }
        }
    }
}
