/*
 * Builds the settings screen: a Scaffold whose top bar shows the temporary ad-free state and whose
 * body is SettingsScreenContent, with purchase and rewarded-ad dialogs drawn over it.
 * SettingsScreen collects flows from the view model and PurchaseManager into Compose state and
 * owns one boolean flag per dialog. It hands the flag setters down as callbacks, so a button in
 * the body only flips a flag and the dialog appears on the next recomposition. A LaunchedEffect
 * keyed on the purchase result opens the success or error dialog, and the error dialog's retry
 * reopens the premium dialog.
 */
@file:JvmName("SettingsComposables")

package app.ui.screens

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsManager
import app.billing2.ProductInfo
import app.billing2.PurchaseManager
import app.session.SettingsViewModel
import ads.AdManager
import ads.ConsentManager
import com.smarttoolsdev.screenlightlamp.MainActivity
import kotlinx.coroutines.CoroutineScope
import ui.components.BadgeType
import ui.components.PremiumDialogs.ErrorDialog
import ui.components.RewardedAdOfferDialog
import ui.components.RewardedAdSuccessDialog
import ui.components.SimplePremiumDialog
import ui.components.PremiumDialogs.SuccessDialog

/**
 * A full-width Card holding one settings row, with the icon and the trailing control supplied by
 * the caller as composable slots.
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
        // weight(1f) gives the text column whatever width the icon and trailing control leave, so
        // a long title or description wraps instead of pushing the control off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
        trailingContent()
    }
}

/**
 * Entry point of the settings screen. It turns flows into state, keeps the dialog flags and wires
 * back navigation, the top bar, the body and the dialogs together.
 */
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
    // activity is null when the context is not a MainActivity. The premium dialog's purchase
    // launch is then skipped by the safe call.
    val activity = context as? MainActivity
    val scrollState = rememberScrollState()

    val canWriteSettings by viewModel.canWriteSettings.collectAsState()
    val keepAwake by viewModel.keepAwakeEnabled.collectAsState()

    // Collect purchase manager states
    val purchaseResult by purchaseManager.purchaseResult.collectAsState()
    val tempAdFreeActive by viewModel.tempAdFreeActiveState.collectAsState()

    // Get premium states
    val productInfo by purchaseManager.productInfo.collectAsState()
    val priceState by purchaseManager.priceState.collectAsState()
    val premiumState by purchaseManager.premiumState.collectAsState()
    // This is a plain call, not a collected flow. It is read again on each recomposition of
    // SettingsScreen.
    val tempAdFreeMinutesLeft = viewModel.getTempAdFreeMinutesLeft()

    // Each flag opens one dialog while true. The body sets the premium and ad-free flags through
    // the callbacks passed to SettingsScreenContent.
    var showPremiumDialog by remember { mutableStateOf(false) }
    var showAdFreeDialog by remember { mutableStateOf(false) }

    // Dialog states
    var showSuccessDialog by remember { mutableStateOf(false) }
    var showAdSuccessDialog by remember { mutableStateOf(false) }
    var showErrorDialog by remember { mutableStateOf(false) }
    // Filled by the purchase-result effect before the error dialog opens, and shown as that
    // dialog's text.
    var errorMessage by remember { mutableStateOf("") }

    // Listen for purchase completion
    LaunchedEffect(purchaseResult) {
        // The effect reruns whenever purchaseResult changes. SettingsPurchaseResultEffect opens the dialog that
        // fits it: success, an error, or none for a cancel.
        (SettingsPurchaseResultEffect(
            purchaseManager, mutableStateOf(purchaseResult), CallbackState(showPremiumDialog) { showPremiumDialog = it },
            CallbackState(showSuccessDialog) { showSuccessDialog = it }, CallbackState(errorMessage) { errorMessage = it },
            CallbackState(showErrorDialog) { showErrorDialog = it }, null
        ) as suspend CoroutineScope.() -> Unit)(this)
    }

    // Fetched on every recomposition and passed to the body as adPreferences.
    val adPreferences = ConsentManager.getInstance(context)

    // The system back gesture runs the same onNavigateBack that the top bar receives.
    BackHandler {
        onNavigateBack()
    }

    // The Scaffold's paddingValues are applied to the body's modifier, so the content starts below
    // the top bar.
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

    // Purchase only launches billing and leaves this dialog open. Its flag setter is handed to the
    // purchase-result effect, which handles what follows.
    if (showPremiumDialog) {
        SimplePremiumDialog(
            onDismiss = { showPremiumDialog = false },
            onPurchase = {
                activity?.let { purchaseManager.launchPurchase(it) }
            },
            productInfo = productInfo,
            priceState = priceState,
        )
    }

    // enabled reads isRewardedReady at composition, so the watch button reflects whether a
    // rewarded ad was loaded when this dialog last recomposed.
    if (showAdFreeDialog) {
        RewardedAdOfferDialog(
            onDismiss = { showAdFreeDialog = false },
            // Closes this dialog and shows the ad; its reward is one ad-free hour (RewardGrantAction
            // kind 1), which then opens the success dialog.
            onWatchAd = OfferDialogAdAction(
                activity, CallbackState(showAdFreeDialog) { showAdFreeDialog = it }, adManager, viewModel, analyticsManager,
                CallbackState(showAdSuccessDialog) { showAdSuccessDialog = it }, 1
            ) as () -> Unit,
            enabled = adManager.isRewardedReady(),
            rewardType = BadgeType.AD_FREE
        )
    }

    if (showAdSuccessDialog) {
        // The minutes left are read when this dialog composes, giving text such as "60 minutes"
        // right after a one-hour reward.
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

    if (showErrorDialog) {
        // Dismiss also calls clearPurchaseResult on the manager. Retry only swaps this dialog for
        // the premium dialog and leaves the result as is.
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

/** The settings kind of AppBarLambda: the title row with the ad-free chip, and back. */
@Composable
private fun SettingsAppBar(tempAdFreeMinutesLeft: Long, tempAdFreeActive: Boolean, onNavigateBack: () -> Unit) =
    (AppBarLambda(tempAdFreeMinutesLeft, rememberUpdatedState(tempAdFreeActive), onNavigateBack, 0) as @Composable () -> Unit)()

/**
 * The screen body: a SettingsScreenContent holding the screen's values as the states its rows read,
 * the dialog openers as states its buttons set.
 */
@Composable
private fun SettingsScreenContent(
    modifier: Modifier,
    scrollState: ScrollState,
    canWriteSettings: Boolean,
    adPreferences: ConsentManager,
    premiumState: Boolean,
    analyticsManager: AnalyticsManager,
    productInfo: ProductInfo?,
    onShowPremiumDialog: () -> Unit,
    activity: MainActivity?,
    purchaseManager: PurchaseManager,
    tempAdFreeActive: Boolean,
    adManager: AdManager,
    onShowAdFreeDialog: () -> Unit,
    context: Context,
    keepAwake: Boolean,
    viewModel: SettingsViewModel,
    onShowTutorial: () -> Unit,
    tempAdFreeMinutesLeft: Long
) = Box(modifier) {
    // The inner overload returns a composable taking PaddingValues and is invoked at once with
    // zero padding, since the outer Box already applied the Scaffold padding. Changing values are
    // wrapped in rememberUpdatedState, and each dialog opener is wrapped as a CallbackState(false)
    // whose setter calls it.
    SettingsScreenContent(
        scrollState, canWriteSettings, adPreferences, rememberUpdatedState(premiumState), analyticsManager,
        rememberUpdatedState(productInfo), CallbackState(false) { onShowPremiumDialog() }, activity, purchaseManager,
        rememberUpdatedState(tempAdFreeActive), adManager, CallbackState(false) { onShowAdFreeDialog() }, context, keepAwake,
        viewModel, onShowTutorial, tempAdFreeMinutesLeft
    )(PaddingValues())
}
