// Stand-in for the Google Mobile Ads SDK's loaded interstitial ad, the InterstitialAd that load
// delivers; remoteAd presents it.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdImpl extends InterstitialAd {
    public final RemoteInterstitial remoteAd = new RemoteInterstitial();

    @Override
    public void show(Activity activity) {
        // The activity passed to show is ignored.
        remoteAd.show(null);
    }
}
