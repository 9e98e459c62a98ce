// Stand-in for the User Messaging Platform (consent) SDK's ConsentRequestParameters (the int is the
// tag the app passes).
package com.google.android.ump;

public final class ConsentRequestParameters {
    public ConsentRequestParameters(int kind) {}
}
