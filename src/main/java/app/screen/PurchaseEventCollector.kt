/*
 * Turns values from the purchase flows into user feedback and app state. A PurchaseResult is
 * logged and, depending on its subtype, reported through logScreenView and shown as a toast. A
 * Boolean is taken as the premium flag: it is copied into settingsViewModel and the analytics user
 * property, and it decides whether ads are reloaded. A value of any other type, including null,
 * matches neither branch and is ignored. Both PremiumStateSubscriber and PurchaseResultSubscriber
 * feed a new instance of this class.
 */
package app.screen

import android.util.Log
import android.widget.Toast
import app.billing2.ErrorResult
import app.billing2.PremiumAlreadyOwned
import app.billing2.PurchaseCancelled
import app.billing2.PurchaseResult
import app.billing2.PurchaseSuccess
import com.smarttoolsdev.screenlightlamp.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Purchase Event Collector (subscribes to purchase updates and handles UI)
 */
class PurchaseEventCollector(
    private val activity: MainActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is PurchaseResult -> {
                when (value) {
                    is PurchaseSuccess -> {
                        Log.d("MainActivity", "Purchase successful")
                        Toast.makeText(activity, "Welcome to Premium!", Toast.LENGTH_SHORT).show()
                        activity.analyticsManager.logScreenView("purchase_success")
                    }

                    is ErrorResult -> {
                        Log.e(
                            "MainActivity",
                            "Purchase error: ${value.message} (Code: ${value.code})"
                        )
                        activity.analyticsManager.logScreenView("purchase_error")

                        // User-friendly error messages
                        val userMessage = when (value.code) {
                            com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED -> null
                            com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->
                                "Google Play Billing is not available on this device."

                            com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_UNAVAILABLE ->
                                "Premium upgrade is temporarily unavailable. Please try again later."

                            com.android.billingclient.api.BillingClient.BillingResponseCode.DEVELOPER_ERROR ->
                                "There's an issue with the app. Please contact support."

                            else ->
                                "Purchase failed. Please try again."
                        }

                        userMessage?.let {
                            Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                        }
                    }

                    is PurchaseCancelled -> {
                        // Cancellation gets no toast, which matches how the USER_CANCELED error
                        // code is treated above.
                        Log.d("MainActivity", "Purchase cancelled by user")
                    }

                    is PremiumAlreadyOwned -> {
                        Log.d("MainActivity", "Premium already owned")
                        Toast.makeText(
                            activity,
                            "Premium is already active on this account",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            is Boolean -> {
                val isPremium = value
                Log.d("MainActivity", "Premium status changed: $isPremium")

                // Both true and false are written, so a false value clears an earlier premium flag
                // in settings.
                activity.settingsViewModel.setPremiumPurchased(isPremium)

                // Track premium status
                activity.analyticsManager.firebaseAnalytics.setUserProperty(
                    "is_premium_user",
                    if (isPremium) "true" else "false"
                )

                if (isPremium) {
                    Log.d("MainActivity", "Premium status updated: Premium active")
                    Toast.makeText(activity, "Premium activated!", Toast.LENGTH_SHORT).show()
                } else {
                    Log.d("MainActivity", "Premium status updated: Not premium")
                    with(activity.adManager) {
                        // Ads are reloaded only when consent allows ad requests and the ad manager
                        // itself reports neither premium nor a temporary ad-free period. Its
                        // isPremiumUser check is a separate call from the isPremium value just
                        // received.
                        if (consentManager.consentInfo.canRequestAds() && !isPremiumUser() && !isTemporaryAdFree()) {
                            loadInterstitial()
                            loadRewarded()
                        }
                    }
                }
            }
        }
    }
}
