/*
 * A no-argument click action on the main activity. kind 3 starts the consent check with a form
 * host built on the same activity.
 */
package app.screen

import ads.ConsentManager
import com.smarttoolsdev.screenlightlamp.MainActivity
import com.google.android.gms.internal.consent_sdk.ConsentFormHost

/** Click action on the main activity's content; kind 3 opens the consent privacy options form. */
class MainContentLambda(private val activity: MainActivity?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // A null activity or any other kind does nothing.
            3 -> activity?.let { ConsentManager.checkAndRequestConsent(it, ConsentFormHost(it, 0)) }
        }
    }
}
