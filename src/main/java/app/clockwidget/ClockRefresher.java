package app.clockwidget;

// Refreshes the shown time once, if the view is still attached.
public final class ClockRefresher implements Runnable {
    public final ClockView view;

    public ClockRefresher(ClockView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Nothing here reposts the runnable, so each post updates at most once.
        if (!view.attached) return;
        view.updateTime();
        view.invalidate();
    }
}
