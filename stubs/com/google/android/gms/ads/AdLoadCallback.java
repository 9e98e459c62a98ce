// Stand-in for the Google Mobile Ads SDK's AdLoadCallback, what the interstitial and rewarded loads
// report to (the loaded ad comes as an Object).
package com.google.android.gms.ads;

/**
 * Not generic, unlike the SDK's AdLoadCallback<AdT>.
 */
public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
