// Stand-in for Google Mobile Ads (not served by any registry): loads no ad and reports that none loaded.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
