/*
 * Renders the rewarded-ad offer and success dialogs on their own and checks them by visible text:
 * the offer names the AD_FREE reward and calls onWatchAd once from its button, and the success
 * dialog names the EXTENDED_TIMERS reward with the remaining time it was given.
 */
package ui.components

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardedAdDialogTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun offerShowsTheRewardAndWatchAdCallsBack() {
        var watched = 0
        rule.setContent {
            RewardedAdOfferDialog(onDismiss = {}, onWatchAd = { watched++ }, enabled = true, rewardType = BadgeType.AD_FREE)
        }
        rule.onNodeWithText("1 Hour Ad-Free").assertIsDisplayed()
        rule.onNodeWithText("Watch Ad").performClick()
        assertEquals(1, watched)
    }

    @Test
    fun successShowsTheUnlockedRewardAndItsTime() {
        rule.setContent {
            RewardedAdSuccessDialog(onDismiss = {}, rewardType = BadgeType.EXTENDED_TIMERS, remainingTime = "1440 minutes")
        }
        rule.onNodeWithText("24 Hours Extended Timers").assertIsDisplayed()
        // The remaining time is passed as ready-made text and expected after the "Time remaining:
        // " prefix.
        rule.onNodeWithText("Time remaining: 1440 minutes").assertIsDisplayed()
    }
}
