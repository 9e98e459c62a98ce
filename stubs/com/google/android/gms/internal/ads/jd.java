// Stand-in for the Google Mobile Ads SDK's RewardedAd (the app names it jd): a loads one on the main
// looper, b shows it and grants the reward; c.t is its FullScreenContentCallback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.LoadCallback;
import admob.LoadRequest;
import adremote.RemoteInterstitial;
import listeners.RewardListener;

public final class jd {
    public final RemoteInterstitial c = new RemoteInterstitial();

    public static void a(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new jd()));
    }

    public void b(Activity activity, RewardListener listener) {
        c.show(listener::onUserEarnedReward);
    }
}
