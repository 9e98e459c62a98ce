@file:JvmName("SettingsComposables")

package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.analytics.AnalyticsManager
import app.billing2.PurchaseManager
import app.session.SettingsViewModel
import ads.AdManager
import ads.AdPreferences
import com.smarttoolsdev.screenlightlamp.MainActivity
import ui.components.BadgeType
import ui.components.ErrorDialog
import ui.components.RewardedAdOfferDialog
import ui.components.RewardedAdSuccessDialog
import ui.components.SimplePremiumDialog
import ui.components.SuccessDialog

/**
 * SettingsItemCard takes trailingContent before iconContent, so these positional arguments must
 * keep that order.
 */
@Composable
fun SettingsItem(
    title: String,
    description: String,
    iconContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth()
    ) {
        SettingsItemCard(trailingContent, iconContent, title, description)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    adManager: AdManager,
    analyticsManager: AnalyticsManager,
    purchaseManager: PurchaseManager,
    onNavigateBack: () -> Unit,
    onShowTutorial: () -> Unit
) {
    val context = LocalContext.current
    // Null when the context is not a MainActivity; the purchase and rewarded-ad actions below then
    // do nothing.
    val activity = context as? MainActivity
    val scrollState = rememberScrollState()

    val canWriteSettings by viewModel.canWriteSettingsState.collectAsState()
    val keepAwake by viewModel.keepAwakeState.collectAsState()

    // Collect purchase manager states
    val purchaseResult by purchaseManager.purchaseResult.collectAsState()
    val tempAdFreeActive by viewModel.tempAdFreeActiveState.collectAsState()

    // Get premium states
    val productInfo by purchaseManager.productInfo.collectAsState()
    val priceState by purchaseManager.priceState.collectAsState()
    val premiumState by purchaseManager.premiumState.collectAsState()
    // This is read by a plain call on each composition rather than collected as a flow.
    val tempAdFreeMinutesLeft = viewModel.getTempAdFreeMinutesLeft()

    var showPremiumDialog by remember { mutableStateOf(false) }
    var showAdFreeDialog by remember { mutableStateOf(false) }

    // Dialog states
    var showSuccessDialog by remember { mutableStateOf(false) }
    var showAdSuccessDialog by remember { mutableStateOf(false) }
    var showErrorDialog by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf("") }

    // Listen for purchase completion
    LaunchedEffect(purchaseResult) {
        // The effect reruns whenever purchaseResult changes. Any non-null result opens the success
        // dialog, and a null result opens nothing.
        if (purchaseResult != null) {
            showSuccessDialog = true
        }
    }

    // This is looked up again on every composition of this screen.
    val adPreferences = AdPreferences.getInstance(context)

    // System back goes to the same callback as the app bar's back action.
    BackHandler {
        onNavigateBack()
    }

    Scaffold(
        topBar = {
            SettingsAppBar(
                tempAdFreeMinutesLeft = tempAdFreeMinutesLeft,
                tempAdFreeActive = tempAdFreeActive,
                onNavigateBack = onNavigateBack
            )
        }
    ) { paddingValues ->
        SettingsScreenContent(
            modifier = Modifier.padding(paddingValues),
            scrollState = scrollState,
            canWriteSettings = canWriteSettings,
            adPreferences = adPreferences,
            premiumState = premiumState,
            analyticsManager = analyticsManager,
            productInfo = productInfo,
            onShowPremiumDialog = { showPremiumDialog = true },
            activity = activity,
            purchaseManager = purchaseManager,
            tempAdFreeActive = tempAdFreeActive,
            adManager = adManager,
            onShowAdFreeDialog = { showAdFreeDialog = true },
            context = context,
            keepAwake = keepAwake,
            viewModel = viewModel,
            onShowTutorial = onShowTutorial,
            tempAdFreeMinutesLeft = tempAdFreeMinutesLeft
        )
    }

    if (showPremiumDialog) {
        // Tapping purchase does not close this dialog; only onDismiss hides it.
        SimplePremiumDialog(
            onDismiss = { showPremiumDialog = false },
            onPurchase = {
                activity?.let { purchaseManager.launchPurchase(it) }
            },
            productInfo = productInfo,
            priceState = priceState,
        )
    }

    if (showAdFreeDialog) {
        // isRewardedReady is sampled when the dialog composes, so it may lag until the next
        // recomposition.
        RewardedAdOfferDialog(
            onDismiss = { showAdFreeDialog = false },
            onWatchAd = {
                activity?.let {
                    // The AD_FREE badge type matches the one the offer dialog is shown with.
                    adManager.showRewarded(it, BadgeType.AD_FREE)
                }
            },
            isRewardedReady = adManager.isRewardedReady(),
            badgeType = BadgeType.AD_FREE
        )
    }

    if (showAdSuccessDialog) {
        // minutesLeft is queried fresh here instead of reusing tempAdFreeMinutesLeft from the top
        // of the screen.
        RewardedAdSuccessDialog(
            onDismiss = { showAdSuccessDialog = false },
            badgeType = BadgeType.AD_FREE,
            minutesLeft = "${viewModel.getTempAdFreeMinutesLeft()} minutes"

        )
    }

    if (showSuccessDialog) {
        SuccessDialog(
            onDismiss = { showSuccessDialog = false }
        )
    }

    // Dismiss also clears the purchase result. Retry leaves the result as it is and reopens the
    // purchase dialog.
    if (showErrorDialog) {
        ErrorDialog(
            onDismiss = {
                showErrorDialog = false
                purchaseManager.clearPurchaseResult()
            },
            onRetry = {
                showErrorDialog = false
                showPremiumDialog = true
            },
            errorMessage = errorMessage
        )
    }
}
