package app.analytics;

import android.view.View;

import app.search2.BindAppFragment;

/** Builds the bind-app page that picks the app a home widget (CLOCK, BATTERY, CALENDER) opens. */
public final class EventBuilder {

    public final View build(String target) {
        return new BindAppFragment().createBindView(null, target);
    }
}
