/*
 * Runnable posted by WeatherGaugeView on attach that, if the gauge is still attached, reloads its
 * values and requests a redraw.
 */
package app.dial2;

public final class DelayedInvalidateTask implements Runnable {
    public final WeatherGaugeView view;

    @Override
    public final void run() {
        if (!this.view.attached) {
            return;
        }
        this.view.updateValues();
        this.view.invalidate();
    }

    public DelayedInvalidateTask(WeatherGaugeView gauge) {
        this.view = gauge;
    }
}
