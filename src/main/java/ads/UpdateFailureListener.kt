/*
 * Failure side of the consent info update: it logs the error and calls the callback's onFinished,
 * so the consent gathering reports done even without fresh consent information.
 */
package ads

import android.util.Log
import com.google.android.gms.internal.consent_sdk.ConsentCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Runs when the consent information update fails: the gathering ends without a form, so the caller
 * is not left waiting.
 */
class UpdateFailureListener(
    private val callback: ConsentCallback,
    kind: Int
) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(error: FormError?) {
        // The error may be null, and the log then shows null as its message.
        Log.w("ConsentManager", "Consent info update failed: ${error?.message}")
        callback.onFinished()
    }
}
