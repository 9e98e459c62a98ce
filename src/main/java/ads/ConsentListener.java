/*
 * Handles dismissal of the consent form. It logs either the form error or whether ads can now be
 * requested, then notifies the callback.
 */
package ads;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.ConsentCallback;
import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;
import com.google.android.ump.FormError;

public final class ConsentListener implements OnConsentFormDismissedListener {
    public final ConsentCallback callback;
    public final ConsentManager consentManager;

    public ConsentListener(ConsentCallback callback, ConsentManager consentManager) {
        this.callback = callback;
        this.consentManager = consentManager;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.w("ConsentManager", "Consent form error: " + error.getMessage());
        } else {
            Log.d("ConsentManager", "Consent gathering completed. Can request ads: " + this.consentManager.consentInfo.canRequestAds());
        }
        // Runs on both paths, so a form error does not stop the caller's flow.
        this.callback.onFinished();
    }
}
