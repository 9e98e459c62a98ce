// Stand-in for the Google Mobile Ads SDK's AdListener: what a banner AdView reports. All do nothing
// unless overridden.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdImpression callback.
 */
public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdSwipeGestureClicked() {}

    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdOpened() {}
}
