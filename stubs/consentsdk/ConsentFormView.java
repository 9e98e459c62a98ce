// Stand-in for the User Messaging Platform (consent) SDK's ConsentForm: a plain dialog that records
// the user's choice and reports the form dismissed.
package consentsdk;

import android.app.Activity;
import android.app.AlertDialog;

import consentform.FormDismissListener;

public final class ConsentFormView {
    private final ConsentState state;

    ConsentFormView(ConsentState state) {
        this.state = state;
    }

    public void show(Activity activity, FormDismissListener listener) {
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
