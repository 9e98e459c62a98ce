package failurelisteners

import android.util.Log
import consenterror.ConsentFormError
import consenttasks.ConsentCallback
import consenttasks.ConsentUpdateTask

/**
 * Runs when the consent information update fails: the gathering ends without a form, so the caller
 * is not left waiting.
 */
class UpdateFailureListener(
    private val callback: ConsentCallback,
    kind: Int
) : ConsentUpdateTask.FailureListener {

    override fun onUpdateFailed(error: ConsentFormError?) {
        Log.w("ConsentManager", "Consent info update failed: ${error?.message}")
        callback.onFinished()
    }
}
