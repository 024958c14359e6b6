/*
 * On click, shows the launcher's interstitial ad, then refreshes the launcher through the shared
 * Launcher.instance.
 */
package app.fontpicker;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class ApplyClickListener
  implements View.OnClickListener
{
  @Override
  public final void onClick(View view)
  {
    Launcher.LauncherAccessor accessor = Launcher.accessor;
    Launcher.instance.showInterstitialAd();
    
    Launcher.instance.refresh();
  }
}
