// Stand-in for the Google Mobile Ads SDK's MobileAds: initialisation completes on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import initialization.InitListener;
import initialization.InitStatus;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitialized(new InitStatus()));
    }
}
