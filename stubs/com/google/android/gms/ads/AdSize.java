// Stand-in for Google Mobile Ads (not served by any registry): loads no ad and reports that none loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** An anchored adaptive banner of the given width; no ad is ever shown in it. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
