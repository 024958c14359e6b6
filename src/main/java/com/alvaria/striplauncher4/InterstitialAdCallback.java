package com.alvaria.striplauncher4;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** After an interstitial ad is closed, forgets it and loads the next one. */
public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final InterstitialAdLoadCallback loadCallback;

    public InterstitialAdCallback(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Launcher.instance.interstitialAd = null;
        Launcher.instance.loadInterstitialAd();
    }
}
