/*
 * Runs the consent singleton through a real MainActivity under Robolectric and checks the toast
 * each privacy options result leaves behind. The first request comes before any consent was
 * gathered. The second comes after gatherConsentAccepting has shown and accepted the consent
 * dialog. The companion instance is cleared before each test, so consent state from an earlier
 * test cannot carry over.
 */
package ads

import android.app.AlertDialog
import android.os.Looper
import com.google.android.gms.internal.consent_sdk.ConsentFormHost
import com.smarttoolsdev.screenlightlamp.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    @Before
    fun setUp() {
        ConsentManager.instance = null
    }

    @Test
    fun privacyOptionsFormResultShowsItsToast() {
        // The activity is fully set up, then given an AdManager whose consentManager the second
        // half of the test drives.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.adManager = AdManager(main, testAnalytics())
        // Before any consent was asked for there is no form: the listener reports an error.
        ConsentManager.checkAndRequestConsent(main, ConsentFormHost(main, 0))
        // The form listener reports through the main looper, so the looper must be idled before
        // the latest toast can be read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Privacy settings error", ShadowToast.getTextOfLatestToast())

        gatherConsentAccepting(main, main.adManager.consentManager)
        // The consent dialog is kept so the next assertion can prove that a different dialog was
        // opened for the privacy options.
        val consentForm = ShadowAlertDialog.getLatestAlertDialog()
        ConsentManager.checkAndRequestConsent(main, ConsentFormHost(main, 0))
        val privacyForm = ShadowAlertDialog.getLatestAlertDialog()
        assertNotSame(consentForm, privacyForm)
        // The test closes the privacy form with its negative button and expects the updated
        // message, not the error message.
        privacyForm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Privacy settings updated", ShadowToast.getTextOfLatestToast())
    }
}
