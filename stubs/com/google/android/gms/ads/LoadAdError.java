// Stand-in for the Google Mobile Ads SDK's LoadAdError: the error of a failed ad load.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's getResponseInfo.
 */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
