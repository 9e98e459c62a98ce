// Stand-in for the Google Mobile Ads SDK's interstitial ad (the app names it wa); c presents it.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adremote.RemoteInterstitial;
import interstitial.InterstitialHandle;

public final class wa extends InterstitialHandle {
    public final RemoteInterstitial c = new RemoteInterstitial();

    @Override
    public void show(Activity activity) {
        c.show(null);
    }
}
