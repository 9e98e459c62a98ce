// Stand-in for the Google Mobile Ads SDK's thread precondition: fails off the main thread.
package common;

import android.os.Looper;

public final class ThreadChecks {
    private ThreadChecks() {}

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
