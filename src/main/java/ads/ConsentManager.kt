/*
 * Keeps one shared ConsentManager with the app's ConsentInformation and runs two consent flows.
 * gatherConsent marks an update as requested, stores default request parameters on the consent
 * state and queues a ConsentUpdateTask on the state's executor. checkAndRequestConsent reads a
 * consent state for the activity. It then posts a result code to a PrivacyOptionsListener, shows a
 * loaded form, or queues another update with the stored parameters.
 */
package ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.internal.consent_sdk.ConsentCallback
import com.google.android.gms.internal.consent_sdk.ConsentComponents
import com.google.android.gms.internal.consent_sdk.ConsentFormHost
import com.google.android.gms.internal.consent_sdk.ConsentUpdateTask
import com.google.android.gms.internal.consent_sdk.FormManager
import com.google.android.gms.internal.consent_sdk.FormResultRunnable
import com.google.android.gms.internal.consent_sdk.FormTask
import com.google.android.gms.internal.consent_sdk.MainThread
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers user consent and opens the privacy options form.
 */
class ConsentManager {

    /**
     * Assigned only inside getInstance, before the instance is published. On an instance created
     * directly it stays unset, and reading it throws.
     */
    lateinit var consentInfo: ConsentInformation

    companion object {
        private const val TAG = "ConsentManager"

        @JvmField
        @Volatile
        var instance: ConsentManager? = null

        /**
         * The one ConsentManager, created on first use with the app's consent information.
         */
        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(this) {
                // Rechecked under the lock so that a thread that waited there returns the instance
                // another thread just built. instance is volatile and is written after
                // consentInfo, so the unlocked fast path never sees consentInfo unassigned.
                instance ?: ConsentManager().also {
                    it.consentInfo = UserMessagingPlatform.getConsentInformation(context)
                    instance = it
                }
            }

        /**
         * Calls MainThread.checkThread() before reading any consent state. Every branch answers
         * the same PrivacyOptionsListener, either through a FormResultRunnable with a code posted
         * to MainThread.handler or by showing the form with the listener as its dismiss callback.
         */
        @JvmStatic
        fun checkAndRequestConsent(activity: Activity, consentHost: ConsentFormHost) {
            val dismissListener = PrivacyOptionsListener(consentHost)
            val formManager = ConsentComponents.forActivity(activity).formManagerProvider.get() as FormManager

            MainThread.checkThread()

            val info = ConsentComponents.forActivity(activity).consentStateProvider.get() as ConsentInformation?

            if (info == null) {
                MainThread.handler.post(FormResultRunnable(dismissListener, 0))
                return
            }

            val hasForm = info.formHolder.form.get() != null

            // A privacy options status of 2 wins over a present form: code 2 is posted and nothing
            // is shown.
            if (hasForm || info.privacyOptionsStatus() == 2) {
                if (info.privacyOptionsStatus() == 2) {
                    MainThread.handler.post(FormResultRunnable(dismissListener, 2))
                } else {
                    // The form shown comes from the form manager, not from the holder checked
                    // above. So hasForm can be true while this is null, and that case posts code
                    // 3.
                    val form = formManager.loadedForm.get() as ConsentForm?
                    if (form == null) {
                        MainThread.handler.post(FormResultRunnable(dismissListener, 3))
                    } else {
                        form.show(activity, dismissListener)
                        val secondaryAction = FormTask(formManager, 4)
                        formManager.executor.execute(secondaryAction)
                    }
                }
            } else {
                MainThread.handler.post(FormResultRunnable(dismissListener, 1))
                if (info.isInfoUpdateCalled()) {
                    // A new update is queued only when isInfoUpdateCalled() is true and
                    // retryInProgress is false. The flag is set before queuing, and the method
                    // returns right after.
                    synchronized(info.retryLock) { info.retryInProgress }.let { dispatched ->
                        if (!dispatched) {
                            synchronized(info.retryLock) { info.retryInProgress = true }
                            val requestInfo = info.requestParameters
                            val updateListener = ConsentCallback(info, 10)
                            val errorListener = ConsentFormHost(info, 7)
                            val retryAction = ConsentUpdateTask(info.components, activity, requestInfo, updateListener, errorListener, 1, false)
                            info.components.executor.execute(retryAction)
                            return
                        }
                    }
                }
                val infoUpdated = info.isInfoUpdateCalled()
                val retrying = synchronized(info.retryLock) { info.retryInProgress }
                Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=$infoUpdated, retryRequestIsInProgress=$retrying")
            }
        }
    }
    
    /**
     * Requests a consent information update; the callback finishes the flow if that fails to start.
     */
    fun gatherConsent(activity: Activity, callback: ConsentCallback) {
        // Any exception while building or queuing the update is logged and ends the flow through
        // callback.onFinished(). This includes reading an unassigned consentInfo.
        try {
            val parameters = ConsentRequestParameters.Builder().build()
            val paramUpdateListener = UpdateSuccessListener(
                activity,
                callback,
                this,
                1
            )
            val errorListener = UpdateFailureListener(callback, 5)
            // Set before the task is queued, so the flag is already true when the task runs.
            synchronized(consentInfo.requestLock) {
                consentInfo.infoUpdateRequested = true
            }
            // Kept on the state, since the retry path reads requestParameters from its
            // ConsentInformation.
            consentInfo.requestParameters = parameters
            val action = ConsentUpdateTask(consentInfo.components, activity, parameters, paramUpdateListener, errorListener, 1, false)
            consentInfo.components.executor.execute(action)
        } catch (e: Exception) {
            Log.e(TAG, "Error in consent gathering", e)
            callback.onFinished()
        }
    }
}
