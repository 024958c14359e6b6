// Stand-in for Google Mobile Ads (not served by any registry): loads no ad and reports that none loaded.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code for "no fill": no ad was available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
