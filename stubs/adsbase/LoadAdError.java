// Stand-in for the Google Mobile Ads SDK's LoadAdError: the error of a failed ad load.
package adsbase;

import errors.ShowError;

public final class LoadAdError extends ShowError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
