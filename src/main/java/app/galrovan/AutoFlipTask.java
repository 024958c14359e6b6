package app.galrovan;

/** Moves the preview pager to the other of its two pages. */
public final class AutoFlipTask implements Runnable {
  @Override
  public void run() {
    // Any position other than 0 or 1 leaves the pager where it is.
    if (PagerEffectPanel.pager.getCurrentItem() == 0) {
      PagerEffectPanel.pager.setCurrentItemSmooth(1);
    } else if (PagerEffectPanel.pager.getCurrentItem() == 1) {
      PagerEffectPanel.pager.setCurrentItemSmooth(0);
    }
  }
}
