// Stand-in for Google Mobile Ads' full-screen ad (not served by any registry here): it never has
// an ad ready, so show() does nothing.
package com.google.android.gms.ads;

public class InterstitialAd {
    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
