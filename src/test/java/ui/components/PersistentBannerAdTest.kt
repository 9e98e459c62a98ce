/*
 * Checks that PersistentBannerAd shows one laid-out AdView once consent is accepted and drops it
 * when the purchase flag flips to true. Visibility is judged from the View tree under the
 * activity's decor view, not from Compose semantics.
 */
package ui.components

import ads.ConsentManager
import ads.gatherConsentAccepting
import ads.testAnalytics
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersistentBannerAdTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun setUp() {
        // Clearing the shared ConsentManager instance stops consent from an earlier test carrying
        // over into getInstance.
        ConsentManager.instance = null
    }

    /**
     * Counts only AdViews that are shown and have a height; isShown also needs every ancestor
     * visible.
     */
    private fun shownAdViews(view: View = compose.activity.window.decorView): Int = when (view) {
        is AdView -> if (view.isShown && view.height > 0) 1 else 0
        is ViewGroup -> (0 until view.childCount).sumOf { shownAdViews(view.getChildAt(it)) }
        else -> 0
    }

    @Test
    fun bannerLoadsWithConsentAndIsAbsentForPremium() {
        gatherConsentAccepting(compose.activity, ConsentManager.getInstance(compose.activity))
        val premium = mutableStateOf(false)
        compose.setContent {
            PersistentBannerAd(isLoadAllowed = false, isPurchased = premium.value, analyticsManager = testAnalytics())
        }
        compose.waitUntil(5_000) { shownAdViews() == 1 }
        premium.value = true
        compose.waitForIdle()
        assertEquals(0, shownAdViews())
    }
}
