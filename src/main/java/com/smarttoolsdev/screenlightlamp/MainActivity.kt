/*
 * Starts the app's screen. The view models are created on first use, while onCreate sets up
 * analytics, billing and ads, four lifecycle-bound subscribers, the back callback and the composed
 * UI. The timer and scenes view models come from AppViewModelFactory given the settings view
 * model. AdManager reads the premium and ad-free flags from that same view model through
 * callbacks. MainScreen hands the navigation controller back through onNavReady.
 */
package com.smarttoolsdev.screenlightlamp

import ads.AdInitListener
import ads.AdManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import app.analytics.AnalyticsManager
import app.billing2.PurchaseManager
import app.screen.AppViewModelFactory
import app.screen.BackPressCallback
import app.screen.MainActivityCallback
import app.screen.PremiumStateSubscriber
import app.screen.ProductDetailsSubscriber
import app.screen.PurchaseErrorSubscriber
import app.screen.PurchaseResultSubscriber
import app.session.ScenesViewModel
import app.session.SettingsViewModel
import app.session.TimerViewModel
import app.ui.screens.MainScreen
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.smarttoolsdev.screenlightlamp.ui.theme.AppTheme
import com.google.android.gms.internal.consent_sdk.ConsentCallback
import kotlinx.coroutines.launch

/** The app's one activity: starts the view models, analytics, billing, ads and the back handling. */
class MainActivity : ComponentActivity() {
    val settingsViewModel: SettingsViewModel by viewModels()
    /**
     * Creating either of these also creates settingsViewModel, because the factory lambda reads
     * it.
     */
    val timerViewModel: TimerViewModel by viewModels { AppViewModelFactory(settingsViewModel, 0) }
    val scenesViewModel: ScenesViewModel by viewModels { AppViewModelFactory(settingsViewModel, 1) }
    lateinit var analyticsManager: AnalyticsManager
    lateinit var purchaseManager: PurchaseManager
    lateinit var adManager: AdManager

    // Set by MainScreen once AppNavigation holds it; until then back closes the activity.
    lateinit var navController: NavHostController
    var navReady = false
    var lastBackPressTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Analytics is set up first because the purchase and ad managers take it in their
        // constructors.
        analyticsManager = AnalyticsManager.getInstance()
        analyticsManager.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        purchaseManager = PurchaseManager(applicationContext, analyticsManager)

        adManager = AdManager(this, analyticsManager)
        // Each callback reads .value when called, so AdManager sees the current flags, not a copy
        // from onCreate.
        adManager.premiumCheck = MainActivityCallback { settingsViewModel.premiumPurchased.value }
        adManager.adFreeCheck = MainActivityCallback { settingsViewModel.tempAdFreeActive.value }
        adManager.consentManager.gatherConsent(this, object : ConsentCallback(this, 0) {
            override fun onFinished() {
                // MobileAds starts only after consent gathering finishes and only when ads may be
                // requested; otherwise it stays uninitialized for this activity.
                if (adManager.consentManager.consentInfo.canRequestAds()) {
                    MobileAds.initialize(this@MainActivity, AdInitListener(adManager))
                }
            }
        })

        // Each collect gets its own launch because collect suspends, and a second collect in the
        // same coroutine would never be reached. lifecycleScope cancels all four when the activity
        // is destroyed.
        lifecycleScope.launch { PremiumStateSubscriber(this@MainActivity).collect() }
        lifecycleScope.launch { PurchaseResultSubscriber(this@MainActivity).collect() }
        lifecycleScope.launch { ProductDetailsSubscriber(this@MainActivity).collect() }
        lifecycleScope.launch { PurchaseErrorSubscriber(this@MainActivity).collect() }

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))

        setContent {
            AppTheme {
                // onNavReady assigns navController before setting navReady, so code that checks
                // navReady first never touches it uninitialized.
                MainScreen(
                    this, settingsViewModel, analyticsManager, adManager,
                    onNavReady = { navController = it; navReady = true },
                    // Settings' tutorial row: the tutorial replaces the tabs until it is closed
                    onShowTutorial = { navReady = false; settingsViewModel._tutorialVisible.value = true }
                )
            }
        }
    }
}
