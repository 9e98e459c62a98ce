// Stand-in for the Google Mobile Ads SDK's full-screen ad presenter: when shown it reports shown and
// an impression, then the reward (rewarded ads), then dismissed, each on the main looper.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class RemoteInterstitial {
    public FullScreenContentCallback contentCallback;

    public void setContentCallback(ContentCallbackAdapter adapter) {
        this.contentCallback = adapter.callback;
    }

    public void show(Runnable reward) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (contentCallback != null) {
                contentCallback.onAdShowedFullScreenContent();
                contentCallback.onAdImpression();
            }
            if (reward != null) reward.run();
        });
        main.post(() -> {
            if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
        });
    }
}
