/*
 * Runnable that, if the dial is still attached when it runs, refreshes the dial's labels and
 * requests a redraw; once detached it does nothing.
 */
package app.dial2;

public final class DelayedUpdateTask implements Runnable {
    public final DialView view;

    @Override
    public final void run() {
        if (!this.view.attached) {
            return;
        }
        this.view.updateLabels();
        this.view.invalidate();
    }

    public DelayedUpdateTask(DialView dial) {
        this.view = dial;
    }
}
