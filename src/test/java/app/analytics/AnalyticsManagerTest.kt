/*
 * Checks that AnalyticsManager's event helpers reach Robolectric's log under the "FA" tag, with
 * each parameter written as name=value. The manager is built without a Firebase instance, so one
 * is assigned before anything is logged.
 */
package app.analytics

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerTest {
    @Test
    fun eventsReachTheLogWithTheirParameters() {
        val analytics = AnalyticsManager()
        analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        analytics.logSceneActivated("3", "Sunset")
        analytics.logPurchaseCompleted("premium", 2.99)
        val logged = ShadowLog.getLogsForTag("FA").map { it.msg }
        assertTrue(logged.toString(), logged.any { it.startsWith("scene_activated") && "scene_id=3" in it && "scene_name=Sunset" in it })
        // The purchase line must carry currency=USD even though logPurchaseCompleted is given only
        // a product and a price.
        assertTrue(logged.toString(), logged.any { it.startsWith("purchase ") && "currency=USD" in it })
    }
}
