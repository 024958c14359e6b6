package app.util;

import android.os.Handler;

public final class ClickCounter {

    public static ClickCounter instance = new ClickCounter();
    public int tapCount = 0;
    public Handler handler = new Handler();
    public ResetTask resetTask = new ResetTask();

    /**
     * Call on each tap; the count resets after two seconds without a tap.
     * @return true if ten taps were reached
     */
    public final boolean registerTap() {

        tapCount++;
        // Cancelling the pending reset makes the two-second window restart from this tap.
        handler.removeCallbacks(resetTask);

        // On the tenth tap the count goes back to 0 and no reset is posted, because there is
        // nothing left to clear.
        if (tapCount >= 10) {
            tapCount = 0;
            return true;
        }
        else {
            handler.postDelayed(resetTask, 2000L);
            return false;
        }
    }

    private class ResetTask implements Runnable {
        @Override
        public final void run() {
            tapCount = 0;
        }
    }
}
