// Stand-in for the Google Mobile Ads SDK's RewardedAd: load delivers one on the main looper, show
// presents it and grants the reward; remoteAd.contentCallback is its FullScreenContentCallback.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.RemoteInterstitial;

public final class RewardedAd {
    public final RemoteInterstitial remoteAd = new RemoteInterstitial();

    /**
     * Always succeeds, ignoring every argument, where the SDK's load can fail.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    /**
     * The activity is ignored.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        remoteAd.show(listener::onUserEarnedReward);
    }
}
