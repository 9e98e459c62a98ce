@file:JvmName("PresetsScreenKt")

package app.ui.screens

import android.app.Activity
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import ads.AdManager
import app.analytics.AnalyticsManager
import app.billing2.PurchaseManager
import app.billing2.launchPurchase
import app.session.SettingsViewModel
import app.session.ScenesViewModel
import app.session.Scene
import ui.components.BadgeType
import ui.components.PremiumDialogs
import ui.components.RewardedAdSuccessDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun PresetsScreen(
    viewModel: ScenesViewModel,
    appViewModel: SettingsViewModel,
    purchaseManager: PurchaseManager,
    adManager: AdManager,
    analyticsManager: AnalyticsManager,
    onNavigateToHome: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Handle back navigation
    BackHandler { onNavigateToHome() }

    val context = LocalContext.current
    // This is null when the composition's context is not itself an Activity, and the null is still
    // passed on to the ad and purchase calls.
    val activity: Activity? = (context as? Activity)

    // Collect StateFlows
    val activeScene = viewModel.activeScene.collectAsState()
    val purchasesActive = purchaseManager.purchasesActive.collectAsState()
    val tempPremiumActive = appViewModel.tempPremiumActive.collectAsState()
    // This is read directly rather than collected, so a new value shows only when something else
    // causes recomposition.
    val trialMinutes = appViewModel.getTempPremiumMinutesLeft()
    val premiumProduct by purchaseManager.premiumProduct.collectAsState()
    val purchaseResult = purchaseManager.purchaseResult.collectAsState()
    val adsRemoved by purchaseManager.adsRemoved.collectAsState()

    // State for showing premium dialogs (the states themselves go to the dialog actions)
    val showPremiumDialog = remember { mutableStateOf(false) }
    // These use remember, not rememberSaveable, so the open dialogs and the selected scene reset
    // if the activity is recreated.
    val showTrialDialog = remember { mutableStateOf(false) }
    val showPurchaseDialog = remember { mutableStateOf(false) }
    val showSuccessDialog = remember { mutableStateOf(false) }
    val showErrorDialog = remember { mutableStateOf(false) }
    val selectedScene = remember { mutableStateOf<Scene?>(null) }

    // State for error handling
    val errorMessage = remember { mutableStateOf("") }

    // Configuration
    val configuration = LocalConfiguration.current
    // screenWidthDp is the window width in dp (WindowInfo.containerSize is not in this Compose
    // version). Because this is the current window width, a phone in landscape can also pass the
    // 600 dp check.
    val screenWidth = configuration.screenWidthDp
    val isTablet = screenWidth >= 600 // using 600dp for tablet
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Handle purchase results
    // The effect restarts only when purchaseResult changes by equality, so the same result
    // emitted twice runs the handler once.
    LaunchedEffect(purchaseResult.value, ScreenStateEffect(
            purchaseManager, purchaseResult, showPurchaseDialog, showSuccessDialog, errorMessage, showErrorDialog, null
        ) as suspend CoroutineScope.() -> Unit)

    Scaffold(
        topBar = PresetsTopAppBarLambda(
            trialMinutes, tempPremiumActive, onNavigateToHome, analyticsManager, purchasesActive, showPurchaseDialog
        ) as @Composable () -> Unit
    ) { paddingValues ->
        PresetsGridContent(
            modifier = modifier,
            paddingValues = paddingValues,
            isTablet = isTablet,
            isLandscape = isLandscape,
            viewModel = viewModel,
            activeScene = activeScene,
            analyticsManager = analyticsManager,
            onNavigateToHome = onNavigateToHome,
            isTrialActive = tempPremiumActive,
            purchasesActive = purchasesActive,
            selectedScene = selectedScene,
            showPremiumDialog = showPremiumDialog
        )
    }

    // Both flags are required because the title reads selectedScene; clearing the scene hides the
    // dialog even while showPremiumDialog stays true.
    if (showPremiumDialog.value && selectedScene.value != null) {
        // Tapping outside and the dismiss button both close the dialog and clear the scene.
        AlertDialog(
            onDismissRequest = DialogDismissAction(showPremiumDialog, selectedScene, 0) as () -> Unit,
            confirmButton = { 
                PremiumDialogConfirmButtons(
                    adManager = adManager,
                    activity = activity,
                    appViewModel = appViewModel,
                    analyticsManager = analyticsManager,
                    showPremiumDialog = showPremiumDialog,
                    showTrialDialog = showTrialDialog,
                    showPurchaseDialog = showPurchaseDialog
                ) 
            },
            dismissButton = {
                TextButton(
                    onClick = DialogDismissAction(showPremiumDialog, selectedScene, 2) as () -> Unit
                ) { (PresetsScreenLambdas.secondarySlotLambda as @Composable () -> Unit)() }
            },
            icon = PresetsScreenLambdas.starLambda as @Composable () -> Unit,
            title = { Text("Unlock ${selectedScene.value?.name}") },
            text = {
                Column {
                    (PresetsScreenLambdas.actionLambda as @Composable () -> Unit)()
                    (PresetsScreenLambdas.labelLambda as @Composable () -> Unit)()
                }
            }
        )
    }

    if (showPurchaseDialog.value) {
        // Confirm only starts the purchase and does not close this dialog; it closes through
        // onDismiss or the result handler's onShowPurchaseDialog callback.
        PremiumDialogs.SimplePremiumDialog(
            onDismiss = { showPurchaseDialog.value = false },
            onPurchase = { activity?.let { purchaseManager.coroutineScope.launch { purchaseManager.launchPurchase(it) } } },
            productInfo = premiumProduct,
            adsRemoved = adsRemoved
        )
    }

    if (showTrialDialog.value) {
        // The duration text is built fresh from the view model, for example 30 becomes "30
        // minutes". OK starts the scene that opened the premium dialog.
        RewardedAdSuccessDialog(
            rewardType = BadgeType.PREMIUM_TRIAL,
            remainingTime = "${appViewModel.getTempPremiumMinutesLeft()} minutes",
            onDismiss = ConfirmAction(showTrialDialog, selectedScene, viewModel, analyticsManager, onNavigateToHome, 0) as () -> Unit
        )
    }

    if (showSuccessDialog.value) {
        PremiumDialogs.SuccessDialog(
            onDismiss = ConfirmAction(showSuccessDialog, selectedScene, viewModel, analyticsManager, onNavigateToHome, 1) as () -> Unit
        )
    }

    // Dismissing clears the stored purchase result, which restarts the effect above. Retry leaves
    // the result in place and goes straight back to the purchase dialog.
    if (showErrorDialog.value) {
        PremiumDialogs.ErrorDialog(
            onDismiss = DismissAction(purchaseManager, showErrorDialog, 0) as () -> Unit,
            onRetry = {
                showErrorDialog.value = false
                showPurchaseDialog.value = true
            },
            errorMessage = errorMessage.value
        )
    }
}

/** The premium-scene dialog's buttons: watch an ad for the 30-minute trial, or upgrade. */
@Composable
private fun PremiumDialogConfirmButtons(
    adManager: AdManager,
    activity: Activity?,
    appViewModel: SettingsViewModel,
    analyticsManager: AnalyticsManager,
    showPremiumDialog: MutableState<Boolean>,
    showTrialDialog: MutableState<Boolean>,
    showPurchaseDialog: MutableState<Boolean>
) {
    Column(horizontalAlignment = Alignment.End) {
        Button(
            onClick = ActivityActionHandler(activity, showPremiumDialog, adManager, appViewModel, analyticsManager, showTrialDialog, 0) as () -> Unit
        ) { (PresetsScreenLambdas.primarySlotLambda as @Composable () -> Unit)() }
        TextButton(
            onClick = {
                showPremiumDialog.value = false
                showPurchaseDialog.value = true
            }
        ) { (PresetsScreenLambdas.contentLambda as @Composable () -> Unit)() }
    }
}

@Composable
fun SceneCard(
    scene: Scene,
    isSelected: Boolean,
    isLocked: Boolean,
    isUnlocked: Boolean,
    onClick: () -> Unit
) {
    // With full width, a card 300 dp wide is 200 dp tall.
    ElevatedCard(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.5f) // 3:2 width to height
    ) {
        SceneCardContent(
            scene = scene,
            highlighted = isLocked,
            dimmed = !isUnlocked,
            active = isSelected
        ).invoke(this)
    }
}
