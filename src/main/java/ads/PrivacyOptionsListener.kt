/*
 * Reacts to the dismissal of a consent form for the host's activity. A non-null FormError is
 * logged under two tags and reported with a short error toast. A null error tells the activity's
 * AdManager that consent was gathered, then shows a success toast. The host's activity must be a
 * MainActivity, since both branches cast it to that type.
 */
package ads

import android.util.Log
import android.widget.Toast
import com.google.android.gms.internal.consent_sdk.ConsentFormHost
import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
import com.google.android.ump.FormError
import com.smarttoolsdev.screenlightlamp.MainActivity

/**
 * Callback run when the privacy options form is closed, with or without an error.
 */
internal class PrivacyOptionsListener(
    val consentHost: ConsentFormHost
) : OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            val errorMessage = formError.message
            Log.w("ConsentManager", "Privacy options form error: $errorMessage")
            val msg = "Privacy options error: $errorMessage"
            Log.e("MainActivity", "Privacy options error: $msg")
            Toast.makeText(
                consentHost.activity as MainActivity,
                "Privacy settings error",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Log.d("ConsentManager", "Privacy options form completed")
            Log.d("MainActivity", "Privacy options updated successfully")
            val act = consentHost.activity as MainActivity
            val adManager = act.adManager
            // Runs before the toast is built, so the AdManager is notified even if showing the
            // toast fails.
            adManager.onConsentGathered()
            Toast.makeText(
                act,
                "Privacy settings updated",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
