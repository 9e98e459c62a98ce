// Stand-in for the User Messaging Platform (consent) SDK's ConsentForm: a plain dialog that records
// the user's choice and reports the form dismissed.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public final class ConsentForm {
    /** The error is null when the form closed normally. */
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    private final ConsentInformation state;

    public ConsentForm(ConsentInformation state) {
        this.state = state;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Your privacy choices")
                .setMessage("This app shows ads. May they be personalised with your data?")
                .setPositiveButton("Consent", (dialog, which) -> state.recordChoice(true))
                .setNegativeButton("Do not consent", (dialog, which) -> state.recordChoice(false))
                .setCancelable(false)
                .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
                .show();
    }
}
