// Stand-in for the Google Mobile Ads SDK's logger: writes to the Android log under "Ads".
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdLog {
    private AdLog() {}

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message, Exception e) {
        Log.w("Ads", message, e);
    }
}
