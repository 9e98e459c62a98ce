package ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import consentsdk.BackgroundExecutor
import consentsdk.ConsentComponents
import consentsdk.FormManager
import consentsdk.FormResultRunnable
import consentsdk.LazyProvider
import consentsdk.MainThread
import consenttasks.ConsentCallback
import consenttasks.ConsentFormHost
import consenttasks.ConsentUpdateTask
import formtasks.FormTask

/**
 * Gathers user consent and opens the privacy options form.
 */
class ConsentManager {

    /**
     * Must be set before gatherConsent runs. If it is not, the access throws and the catch there
     * ends the flow through the callback.
     */
    lateinit var consentInfo: ConsentInformation

    companion object {
        private const val TAG = "ConsentManager"

        /**
         * Volatile so a write from one thread is seen by other threads reading instance.
         */
        @JvmField
        @Volatile
        var instance: ConsentManager? = null

        /**
         * The one ConsentManager, created on first use with the app's consent information.
         */
        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(this) {
                instance ?: ConsentManager().also {
                    it.consentInfo = UserMessagingPlatform.getConsentInformation(context)
                    instance = it
                }
            }

        /**
         * Each outcome posts a FormResultRunnable with its own code (0 to 3) to the main thread.
         * The listener therefore runs after this method returns, not inside it.
         */
        @JvmStatic
        fun checkAndRequestConsent(activity: Activity, consentHost: ConsentFormHost) {
            val updateCallback = PrivacyOptionsListener(consentHost)
            val consentInfo = (ConsentComponents.forActivity(activity).formManagerProvider as LazyProvider).get() as FormManager

            MainThread.checkThread()

            val sInfo = (ConsentComponents.forActivity(activity).consentStateProvider as LazyProvider).get() as ConsentInformation?

            if (sInfo == null) {
                MainThread.handler.post(FormResultRunnable(updateCallback, 0))
                return
            }

            val hasForm = sInfo.formHolder.form.get() != null

            // Status 2 wins over a held form: code 2 is reported even when formHolder has a form.
            if (hasForm || sInfo.privacyOptionsStatus() == 2) {
                if (sInfo.privacyOptionsStatus() == 2) {
                    MainThread.handler.post(FormResultRunnable(updateCallback, 2))
                } else {
                    // The form manager may have no loaded form even though formHolder had one.
                    // That case reports code 3.
                    val formProvider = consentInfo.loadedForm.get() as ConsentForm?
                    if (formProvider == null) {
                        MainThread.handler.post(FormResultRunnable(updateCallback, 3))
                    } else {
                        formProvider.show(activity, updateCallback)
                        // Runs after show has been called, on the form manager's executor rather
                        // than the calling thread.
                        val secondaryAction = FormTask(consentInfo, 4)
                        consentInfo.executor.execute(secondaryAction)
                    }
                }
            } else {
                // Code 1 is posted before any retry is tried, so the listener hears it whether or
                // not a retry starts.
                MainThread.handler.post(FormResultRunnable(updateCallback, 1))
                if (sInfo.isInfoUpdateCalled()) {
                    // A retry starts only when an info update was called and no retry is marked in
                    // progress. The flag is set before the task is queued.
                    synchronized(sInfo.retryLock) { sInfo.retryInProgress }.let { dispatched ->
                        if (!dispatched) {
                            synchronized(sInfo.retryLock) { sInfo.retryInProgress = true }
                            val requestInfo = sInfo.requestParameters
                            val updateListener = ConsentCallback(sInfo, 10)
                            val errorListener = ConsentFormHost(sInfo, 7)
                            val retryAction = ConsentUpdateTask(sInfo.components, activity, requestInfo, updateListener, errorListener, 1, false)
                            (sInfo.components.executor as BackgroundExecutor).execute(retryAction)
                            return
                        }
                    }
                }
                val infoUpdated = sInfo.isInfoUpdateCalled()
                val retrying = synchronized(sInfo.retryLock) { sInfo.retryInProgress }
                // Reached only when no retry was started. The log records both conditions behind
                // that choice.
                Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=$infoUpdated, retryRequestIsInProgress=$retrying")
            }
        }
    }
    
    /**
     * Requests a consent information update; the callback finishes the flow if that fails to start.
     */
    fun gatherConsent(activity: Activity, callback: ConsentCallback) {
        // Any exception while building or queueing the request ends the flow through
        // callback.onFinished, so the caller is not left waiting.
        try {
            val requestConsent = ConsentRequestParameters(19)
            val paramUpdateListener = UpdateSuccessListener(
                activity,
                callback,
                this,
                1
            )
            val errorListener = UpdateFailureListener(callback, 5)
            // The flag is written under requestLock, and before the update task is queued.
            synchronized(consentInfo.requestLock) {
                consentInfo.infoUpdateRequested = true
            }
            // Kept on the state, since the retry path reads requestParameters from its
            // ConsentInformation.
            consentInfo.requestParameters = requestConsent
            val action = ConsentUpdateTask(consentInfo.components, activity, requestConsent, paramUpdateListener, errorListener, 1, false)
            (consentInfo.components.executor as BackgroundExecutor).execute(action)
        } catch (e: Exception) {
            Log.e(TAG, "Error in consent gathering", e)
            callback.onFinished()
        }
    }
}
