// Stand-in for the Google Mobile Ads SDK's ad load callbacks (interstitial and rewarded).
package adload;

import adsbase.LoadAdError;

public abstract class LoadCallback {
    public void onAdLoaded(Object ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
