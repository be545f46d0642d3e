// Stand-in for the Google Mobile Ads SDK: the answer to InterstitialAd.load.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {}
}
