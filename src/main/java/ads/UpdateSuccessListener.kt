/*
 * Passes a successful consent info update on to the form step. onFinished loads the form and gives
 * its close to a ConsentListener that holds the outer callback and the manager.
 */
package ads

import android.app.Activity
import com.google.android.gms.internal.consent_sdk.ConsentCallback
import com.google.android.ump.UserMessagingPlatform

/**
 * Runs once the consent information is updated: shows the consent form while the user must still
 * be asked. ConsentListener ends the gathering when the form closes (at once when none is shown).
 */
class UpdateSuccessListener(
    private val activity: Activity,
    private val callback: ConsentCallback,
    private val consentManager: ConsentManager,
    kind: Int
) : ConsentCallback(activity, kind) {

    override fun onFinished() {
        // The outer callback is not called here; it is passed to ConsentListener, so the caller
        // hears only after the form step.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentListener(callback, consentManager))
    }
}
