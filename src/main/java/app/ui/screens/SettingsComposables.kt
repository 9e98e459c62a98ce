@file:JvmName("SettingsComposables")

package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsManager
import app.billing2.PurchaseManager
import app.billing2.launchPurchase
import app.session.SettingsViewModel
import ads.AdManager
import ads.ConsentManager
import com.smarttoolsdev.screenlightlamp.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.components.BadgeType
import ui.components.PremiumDialogs.ErrorDialog
import ui.components.RewardedAdOfferDialog
import ui.components.RewardedAdSuccessDialog
import ui.components.PremiumDialogs.SimplePremiumDialog
import ui.components.PremiumDialogs.SuccessDialog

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

/** The row inside a SettingsItem card: icon, title over description, then the row's control. */
@Composable
private fun SettingsItemCard(
    trailingContent: @Composable () -> Unit,
    iconContent: @Composable () -> Unit,
    title: String,
    description: String
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        iconContent()
        Column(modifier = Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
        trailingContent()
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

    val canWriteSettings by viewModel.canWriteSettings.collectAsState()
    val keepAwake by viewModel.keepAwakeEnabled.collectAsState()

    // Collect purchase manager states
    val purchaseResult = purchaseManager.purchaseResult.collectAsState()
    val tempAdFreeActiveState = viewModel.tempAdFreeActive.collectAsState()

    // Get premium states
    val productInfoState = purchaseManager.productInfo.collectAsState()
    val productInfo by productInfoState
    val premiumState = purchaseManager.premiumState.collectAsState()
    // This is read by a plain call on each composition rather than collected as a flow.
    val tempAdFreeMinutesLeft = viewModel.getTempAdFreeMinutesLeft()

    val premiumDialogState = remember { mutableStateOf(false) }
    var showPremiumDialog by premiumDialogState
    val adFreeDialogState = remember { mutableStateOf(false) }
    var showAdFreeDialog by adFreeDialogState

    // Dialog states
    val successDialogState = remember { mutableStateOf(false) }
    var showSuccessDialog by successDialogState
    val adSuccessDialogState = remember { mutableStateOf(false) }
    var showAdSuccessDialog by adSuccessDialogState
    val errorDialogState = remember { mutableStateOf(false) }
    var showErrorDialog by errorDialogState
    val errorMessageState = remember { mutableStateOf("") }
    var errorMessage by errorMessageState

    // Listen for purchase completion: the observer opens the dialog that fits each result.
    LaunchedEffect(
        purchaseResult.value,
        UiStateObserver(purchaseManager, purchaseResult, premiumDialogState, successDialogState, errorMessageState, errorDialogState, null)
            as suspend CoroutineScope.() -> Unit
    )

    // This is looked up again on every composition of this screen.
    val adPreferences = ConsentManager.getInstance(context)

    // System back goes to the same callback as the app bar's back action.
    BackHandler {
        onNavigateBack()
    }

    Scaffold(
        topBar = AppBarLambda(tempAdFreeMinutesLeft, tempAdFreeActiveState, onNavigateBack, 0) as @Composable () -> Unit
    ) { paddingValues ->
        SettingsScreenContent(
            scrollState = scrollState,
            expanded = canWriteSettings,
            prefs = adPreferences,
            adFreeState = premiumState,
            adLoader = analyticsManager,
            adLoading = productInfoState,
            adVisible = premiumDialogState,
            activity = activity,
            viewModel = purchaseManager,
            purchaseState = tempAdFreeActiveState,
            adController = adManager,
            removeAdsDialog = adFreeDialogState,
            context = context,
            darkMode = keepAwake,
            timerState = viewModel,
            onBack = onShowTutorial,
            offset = tempAdFreeMinutesLeft
        )(paddingValues)
    }

    if (showPremiumDialog) {
        // Tapping purchase does not close this dialog; only onDismiss hides it.
        SimplePremiumDialog(
            onDismiss = { showPremiumDialog = false },
            onPurchase = {
                activity?.let { purchaseManager.coroutineScope.launch { purchaseManager.launchPurchase(it) } }
            },
            productInfo = productInfo,
            adsRemoved = premiumState.value,
        )
    }

    if (showAdFreeDialog) {
        // isRewardedReady is sampled when the dialog composes, so it may lag until the next
        // recomposition.
        RewardedAdOfferDialog(
            onDismiss = { showAdFreeDialog = false },
            // Closes this dialog and shows the ad; its reward is one ad-free hour (RewardGrantAction
            // kind 1), which then opens the success dialog.
            onWatchAd = ActivityActionHandler(activity, adFreeDialogState, adManager, viewModel, analyticsManager, adSuccessDialogState, 1)
                as () -> Unit,
            enabled = adManager.isRewardedReady(),
            rewardType = BadgeType.AD_FREE
        )
    }

    if (showAdSuccessDialog) {
        // minutesLeft is queried fresh here instead of reusing tempAdFreeMinutesLeft from the top
        // of the screen.
        RewardedAdSuccessDialog(
            onDismiss = { showAdSuccessDialog = false },
            rewardType = BadgeType.AD_FREE,
            remainingTime = "${viewModel.getTempAdFreeMinutesLeft()} minutes"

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
