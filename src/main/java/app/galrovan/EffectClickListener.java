/*
 * Handles a tap on one effect tile. It records the tile number on the panel and stores it in the
 * theme, then rebuilds the shared preview pager with a fresh two-page adapter and the matching
 * page transformer. It re-highlights the tiles and starts a timer that keeps flipping the preview.
 */
package app.galrovan;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alvaria.striplauncher4.R;

import java.util.Timer;
import java.util.TimerTask;

import app.util.LauncherUtils;

public final class EffectClickListener implements View.OnClickListener {
  public final PagerEffectPanel panel;
  public final int effectIndex;

  public EffectClickListener(PagerEffectPanel panel, int effectIndex) {
    this.panel = panel;
    this.effectIndex = effectIndex;
  }

  @Override
  public void onClick(View v) {
    this.panel.adapter = new PagerEffectPanel.EffectPagerAdapter();
    PagerEffectPanel.pager.setAdapter(this.panel.adapter);

    int effect = this.effectIndex;
    this.panel.selectedEffect = effect;
    this.panel.changed = true;

    // The transformer below reads the number back from the theme, so this write must come before
    // it.
    this.panel.theme.putInt(R.string.pref_key__pager_animation_number, effect);
    ViewPager currentPager = PagerEffectPanel.pager;
    if (currentPager != null) {
      currentPager.setAdapter(null);
      PagerEffectPanel.pager.setAdapter(this.panel.adapter);
    }
    PagerEffectPanel.pager.applyPageTransformer(
        LauncherUtils.createPageTransformer(this.panel.theme.getPagerAnimationNumber()));
    this.panel.highlightEffect(effect);

    PagerEffectPanel.pageIndex = 0;

    // Flip the preview pager periodically so the chosen effect can be seen.
    final AutoFlipTask runnable = new AutoFlipTask();
    Timer timer = new Timer();
    TimerTask task =
        new AutoFlipTimerTask(runnable, timer);

    // The task first runs 200 ms after this call, then every 1000 ms, on the Timer's background
    // thread.
    timer.schedule(task, 200, 1000);
  }
}
