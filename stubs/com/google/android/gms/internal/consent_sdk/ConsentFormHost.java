// Stand-in for the User Messaging Platform (consent) SDK's form host: activity is what the app
// hands in for the privacy-options form (read back by its dismiss listener). The SDK's own retry
// passes its ConsentInformation (kind 7) as the update's failure listener and needs nothing more.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public class ConsentFormHost implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object activity;

    public ConsentFormHost(Object activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {}
}
