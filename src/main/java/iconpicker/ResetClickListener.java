/*
 * Click handler that asks the shared Launcher instance to show an interstitial ad, then pops the
 * current screen, whichever view was clicked.
 */
package iconpicker;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class ResetClickListener implements View.OnClickListener {
    public ResetClickListener() {
    }

    @Override
    public void onClick(View view) {
        Launcher.instance.showInterstitialAd();
        Launcher.instance.popScreen();
    }
}
