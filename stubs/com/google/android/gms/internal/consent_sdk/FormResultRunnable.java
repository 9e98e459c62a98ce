// Stand-in for the User Messaging Platform (consent) SDK's privacy-options result: reports why no
// form was shown (codes 0-3) to the dismiss listener.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;
import com.google.android.ump.FormError;

public final class FormResultRunnable implements Runnable {
    private static final String[] MESSAGES = {
        "No consent information is available.",
        "No privacy options form is available yet.",
        "Privacy options are not required.",
        "The privacy options form is not loaded.",
    };

    private final OnConsentFormDismissedListener listener;
    private final int code;

    public FormResultRunnable(OnConsentFormDismissedListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new FormError(MESSAGES[code]));
    }
}
