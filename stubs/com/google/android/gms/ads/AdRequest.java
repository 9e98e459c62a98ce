// Stand-in for the Google Mobile Ads SDK's AdRequest and AdRequest.Builder: what a load is asked
// with (the builder's int is the tag the app passes).
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public Builder(int kind) {}
    }

    public AdRequest(Builder builder) {}
}
