// Stand-in for the Google Mobile Ads SDK's InterstitialAd: load delivers a new ad to the callback on
// the main looper (there is no ad server here).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

public abstract class InterstitialAd {
    /**
     * Always loads, ignoring every argument; the SDK's load takes an InterstitialAdLoadCallback
     * and can fail.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAdImpl()));
    }

    public abstract void show(Activity activity);
}
