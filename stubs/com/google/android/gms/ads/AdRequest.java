// Stand-in for the Google Mobile Ads SDK's AdRequest and AdRequest.Builder: what a load is asked
// with.
package com.google.android.gms.ads;

public final class AdRequest {
    /**
     * The SDK's Builder also sets keywords and extras.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    private AdRequest() {}
}
