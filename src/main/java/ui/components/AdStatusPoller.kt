package ui.components

import ads.ConsentManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Reads whether ads can be requested from the consent manager.
 * If not ready yet, waits 2 seconds and checks once more,
 * bumping the retry count when the status has changed.
 */
suspend fun CoroutineScope.AdStatusPoller(
    consentManager: ConsentManager,
    adReady: MutableState<Boolean>,
    retryCount: MutableState<Int>,
) {

    // Reads the status once up front, so a caller that is already ready never waits.
    adReady.value = consentManager.consentInfo.canRequestAds()

    if (adReady.value) {
        // Already ready, no second check needed
        return
    } else {
        delay(2000)
    }

    // Update readiness/retry count if the status has changed
    val isCurrentlyReady = consentManager.consentInfo.canRequestAds()
    // Only reached after a first read of false, so a change means ads became requestable, and the
    // count never rises on an unchanged status.
    if (isCurrentlyReady != adReady.value) {
        adReady.value = isCurrentlyReady
        retryCount.value++
    }
}
