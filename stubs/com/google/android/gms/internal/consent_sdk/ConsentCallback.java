// Stand-in for the User Messaging Platform (consent) SDK's consent-information-update success
// listener. The SDK's own retry passes its ConsentInformation (kind 10) and needs nothing more; the app
// overrides onFinished.
package com.google.android.gms.internal.consent_sdk;

public class ConsentCallback {
    public ConsentCallback(Object owner, int kind) {}

    public void onFinished() {}
}
