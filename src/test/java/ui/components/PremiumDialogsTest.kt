/*
 * Renders the two premium dialogs on their own and drives them by visible text: the purchase
 * dialog must show the formatted price on its buy button and call onConfirm once when clicked, and
 * the error dialog must show the given message and call onRetry, not onDismiss, on Retry.
 */
package ui.components

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.billing2.ProductInfo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumDialogsTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun premiumDialogShowsThePriceAndBuyStartsThePurchase() {
        val product = ProductInfo("premium", "€2.99", "Premium", "All features", 2_990_000, "EUR")
        var purchases = 0
        rule.setContent {
            PremiumDialogs.SimplePremiumDialog(onDismiss = {}, onConfirm = { purchases++ }, premiumProduct = product, adsRemoved = false)
        }
        rule.onNodeWithText("Buy for €2.99").performClick()
        assertEquals(1, purchases)
    }

    @Test
    fun errorDialogShowsTheMessageAndRetryCallsBack() {
        var retries = 0
        var dismissed = 0
        rule.setContent {
            PremiumDialogs.ErrorDialog(onDismiss = { dismissed++ }, onRetry = { retries++ }, errorMessage = "Billing unavailable")
        }
        rule.onNodeWithText("Billing unavailable").assertExists()
        rule.onNodeWithText("Retry").performClick()
        // Pairing the counters checks both in one assertion: one retry and no dismissal.
        assertEquals(1 to 0, retries to dismissed)
    }
}
