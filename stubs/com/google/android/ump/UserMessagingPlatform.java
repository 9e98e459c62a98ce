// Stand-in for the User Messaging Platform (consent) SDK's entry points.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import consentform.FormDismissListener;
import consentsdk.ConsentComponents;
import consentsdk.ConsentFormView;
import consentsdk.ConsentState;
import consentsdk.FormManager;
import consentsdk.MainThread;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    public static ConsentState getConsentInformation(Context context) {
        return (ConsentState) ConsentComponents.forActivity(context).consentStateProvider.get();
    }

    /** Shows the loaded consent form while consent is required; otherwise reports dismissed at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, FormDismissListener listener) {
        ConsentComponents components = ConsentComponents.forActivity(activity);
        ConsentFormView form = ((FormManager) components.formManagerProvider.get()).loadedForm.get();
        if (getConsentInformation(activity).consentStatus() == 2 && form != null) {
            form.show(activity, listener);
        } else {
            MainThread.handler.post(() -> listener.onConsentFormDismissed(null));
        }
    }
}
