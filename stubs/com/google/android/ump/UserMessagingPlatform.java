// Stand-in for the User Messaging Platform (consent) SDK's entry points.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.ConsentComponents;
import com.google.android.gms.internal.consent_sdk.FormManager;
import com.google.android.gms.internal.consent_sdk.MainThread;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return (ConsentInformation) ConsentComponents.forActivity(context).consentStateProvider.get();
    }

    /** Shows the loaded consent form while consent is required; otherwise reports dismissed at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentComponents components = ConsentComponents.forActivity(activity);
        // Unlike the real SDK, nothing is loaded on demand here: only a form an update already
        // loaded is shown, else the listener gets null.
        ConsentForm form = ((FormManager) components.formManagerProvider.get()).loadedForm.get();
        if (getConsentInformation(activity).getConsentStatus() == 2 && form != null) {
            form.show(activity, listener);
        } else {
            MainThread.handler.post(() -> listener.onConsentFormDismissed(null));
        }
    }
}
