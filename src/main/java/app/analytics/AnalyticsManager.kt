/*
 * Turns app actions such as screen views, ad impressions and clicks, premium interest, purchase
 * steps and scene activations into named analytics events, with their parameters packed into a
 * Bundle. Every builder method passes its event through logEvent, which forwards it to the
 * Firebase instance in firebaseAnalytics. logEvent logs any failure and does not rethrow it.
 * Callers share one manager from the companion's lazily created singleton, and firebaseAnalytics
 * must be assigned on that instance before events reach Firebase.
 */
package app.analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsManager {
    /**
     * Nothing in this class assigns the field. Until a caller sets it, reading it throws, and
     * logEvent's catch turns that into an error log, so the event is dropped instead of crashing
     * the app.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    fun logEvent(name: String, params: Bundle) {
        // The catch covers any Exception from the Firebase call, so callers never see an analytics
        // failure and the event is lost after the error log.
        try {
            firebaseAnalytics.logEvent(name, params)
        } catch (e: Exception) {
            Log.e("AnalyticsManager", "Error logging event: $name", e)
        }
    }

    fun logScreenView(screenName: String) {
        val bundle = Bundle().apply {
            putString("screen_name", screenName)
        }
        logEvent("screen_view", bundle)
    }

    // Ad specific events
    fun logAdImpression(adType: String, placement: String) {
        val bundle = Bundle().apply {
            putString("ad_type", adType)
            putString("ad_placement", placement)
        }
        logEvent("ad_impression", bundle)
    }

    fun logAdClicked(adType: String, placement: String) {
        val bundle = Bundle().apply {
            putString("ad_type", adType)
            putString("ad_placement", placement)
        }
        logEvent("ad_clicked", bundle)
    }

    // Premium specific events
    fun logPremiumInterest(trigger: String) {
        val bundle = Bundle().apply {
            putString("trigger", trigger)
        }
        logEvent("premium_interest_shown", bundle)
    }

    fun logPurchaseInitiated(productId: String, value: Double) {
        val bundle = Bundle().apply {
            putString("product_id", productId)
            // Callers pass the amount in currency units, converted from micros, so 1,990,000
            // micros arrives as 1.99.
            putDouble("purchase_value", value)
        }
        logEvent("iap_purchase_initiated", bundle)
    }

    fun logPurchaseCompleted(productId: String, value: Double) {
        val bundle = Bundle().apply {
            putString("product_id", productId)
            putDouble("purchase_value", value)
            // The standard purchase event below reads its amount under the standard value key.
            putDouble(FirebaseAnalytics.Param.VALUE, value)
            putString("currency", "USD")
        }
        // The same bundle serves both events, so the standard purchase event also carries the
        // custom keys.
        logEvent("iap_purchase_completed", bundle)
        
        // Also log as the standard purchase event
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

    fun logPurchaseFailed(productId: String, errorCode: String) {
        val bundle = Bundle().apply {
            putString("product_id", productId)
            putString("error_code", errorCode)
        }
        logEvent("iap_purchase_failed", bundle)
    }

    fun logSceneActivated(sceneId: String, sceneName: String) {
        val bundle = Bundle().apply {
            putString("scene_id", sceneId)
            putString("scene_name", sceneName)
        }
        logEvent("scene_activated", bundle)
    }

    companion object {
        @Volatile
        private var INSTANCE: AnalyticsManager? = null

        fun getInstance(): AnalyticsManager {
            // The volatile read skips the lock once an instance exists. The second check inside
            // synchronized stops two threads that both saw null from each creating a manager.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AnalyticsManager().also { INSTANCE = it }
            }
        }

        // The navigation pieces log a screen through the manager they hold.
        @JvmStatic
        fun logScreenView(analytics: AnalyticsManager, screenName: String) = analytics.logScreenView(screenName)
    }
}
