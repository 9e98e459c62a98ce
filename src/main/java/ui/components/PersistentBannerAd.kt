package ui.components

import ads.ConsentManager
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@Composable
fun PersistentBannerAd(
    modifier: Modifier = Modifier,  // Modifier is optional and has empty default
    isVisible: Boolean = true,  // Not used by the banner
    isLoadAllowed: Boolean,  // When true, no ad is shown
    isPurchased: Boolean, // When true, no ad is shown
    analyticsManager: AnalyticsManager // Passed to the banner setup
) {

    // Don't display the ad if either flag is set
    if (isLoadAllowed || isPurchased) {
        // Returns before any state, effect or AdView is created, so no banner work starts while
        // either flag is true.
        return
    }

    // The current Context object
    val context = LocalContext.current
    // Lifecycle owner for proper ad lifecycle management
    val lifecycleOwner = LocalLifecycleOwner.current

    // ADMOB - Initialize with ConsentManager
    val consentManager = remember { ConsentManager.getInstance(context) }

    // Banner load state, updated by the banner setup
    val isAdLoading = remember { mutableStateOf(false) }

    // Error state, updated by the banner setup
    val hasError = remember { mutableStateOf(false) }

    // State to track if ad is ready based on consent status
    val isAdReady = remember { mutableStateOf(false) }

    // Counter bumped when consent status changes; restarts the banner setup
    val consentCheckCount = remember { mutableStateOf(0) }

    // Check consent status, and once more after a delay if not ready
    LaunchedEffect(Unit) {
        // Runs once while this composable stays in composition; a change found by its one recheck
        // bumps consentCheckCount, which restarts the banner setup below.
        AdStatusPoller(
            consentManager = consentManager,
            adReady = isAdReady,
            retryCount = consentCheckCount
        )
    }

    // Persistent ad view with proper initialization
    val adView = remember {
        // remember has no keys, so if construction throws, the cached null stays for this
        // composition and the ad branch and disposal are skipped.
        try {
            Log.d("PersistentBannerAd", "Creating AdView")
            AdView(context).apply {
                adUnitId = "ca-app-pub-0000000000000000/0000000000"

                setAdSize(AdSize.BANNER)
            }
        } catch (e: Exception) {
            Log.e("PersistentBannerAd", "Error creating AdView", e)
            null
        }
    }

    // Rerun the banner setup when ad ready state or retry count changes
    LaunchedEffect(adView, isAdReady.value, consentCheckCount.value) {
        // Restarts whenever adView, readiness or the poller's count changes; the flags are not
        // keys because the early return already leaves composition when either is true.
        // adView, isLoadAllowed, isPurchased, showBanner = isAdReady, listener = analyticsManager,
        // isLoading = isAdLoading, hasError; the body runs at once and never suspends.
        PersistentBannerSetup(
            adView,
            isLoadAllowed,
            isPurchased,
            isAdReady,
            analyticsManager,
            isAdLoading,
            hasError,
            null
        ).invoke(this, null)
    }

    // Only show AndroidView when appropriate
    when {
        // Show ad if ready and the load state is set
        isAdReady.value && adView != null && isAdLoading.value && !isLoadAllowed && !isPurchased -> {
            // The factory hands back the same remembered AdView, so a loaded ad survives
            // recomposition; it appears only after the setup sets isAdLoading.
            AndroidView(
                factory = { adView },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
            )
        }

        // Otherwise show a placeholder
        !isLoadAllowed && !isPurchased -> {
            // Only show placeholder once the ad is ready
            if (isAdReady.value) {
                // Keeps the 50 dp banner height while the ad is ready but not yet shown; before
                // readiness nothing is drawn.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.05f))
                )
            }
        }
    }

    // Dispose with lifecycle awareness
    if (adView != null && !isLoadAllowed && !isPurchased) {
        // Added only with a real AdView, keyed on the lifecycle owner so a new owner gets fresh
        // disposal wiring.
        DisposableEffect(lifecycleOwner) {
            AdDisposeEffect(lifecycleOwner, adView)
        }
    }
}

// Ties the banner to the screen's lifecycle (resume, pause, destroy) until the effect is disposed.
private fun AdDisposeEffect(owner: LifecycleOwner, adView: AdView): DisposableEffectResult {
    val observer = BannerLifecycleObserver(adView)
    owner.lifecycle.addObserver(observer)
    return BannerDisposableEffect(0, owner, observer)
}
