package app.galrovan;

import java.util.Timer;
import java.util.TimerTask;

/** Posts the preview flip on the main thread; after two flips the preview is back on its first page and the timer stops. */
public final class AutoFlipTimerTask extends TimerTask {
  public final Runnable flip;
  public final Timer timer;

  public AutoFlipTimerTask(Runnable flip, Timer timer) {
    this.flip = flip;
    this.timer = timer;
  }

  @Override
  public void run() {
    if (PagerEffectPanel.pageIndex >= 2) {
      timer.cancel();
      return;
    }
    PagerEffectPanel.pageIndex++;
    PagerEffectPanel.mainHandler.post(flip);
  }
}
