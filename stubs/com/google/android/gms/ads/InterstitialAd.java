// Stand-in for Google Mobile Ads' full-screen ad. No ad service is here: loading and showing display nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Shows nothing, unlike the real ad.
     */
    public void show() {
    }
}
