/*
 * Builds the presets screen: a scaffold with a top bar and a scene grid, plus dialogs for
 * unlocking a premium scene, buying premium, confirming a trial or purchase, and showing purchase
 * errors. PresetsScreen collects the purchase and settings flows and keeps each dialog's
 * visibility and the selected scene in remembered state. It hands those states to private helpers
 * as setter callbacks, and the helpers build the Java action classes from them. The grid reports a
 * chosen scene and a premium request through onSelectScene and onShowPremiumDialog. The premium
 * dialog then leads to the trial or purchase dialog. Each new purchase result runs through
 * PurchaseResultHandler, which opens the success or error dialog.
 */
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
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import ads.AdManager
import app.analytics.AnalyticsManager
import app.billing2.PurchaseManager
import app.billing2.PurchaseResult
import app.session.SettingsViewModel
import app.session.ScenesViewModel
import app.session.Scene
import ui.components.BadgeType
import ui.components.PremiumDialogs
import ui.components.RewardedAdSuccessDialog
import kotlinx.coroutines.CoroutineScope

/**
 * onNavigateToHome goes to the system back handler, the top bar, the grid and both confirm
 * handlers. The view models and managers are only passed along or read here, never replaced.
 */
@Composable
fun PresetsScreen(
    viewModel: ScenesViewModel,
    settingsViewModel: SettingsViewModel,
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
    val purchasesActive by purchaseManager.purchasesActive.collectAsState()
    // The same value drives the top bar's trial chip and the grid's isTrialActive, so both change
    // together when the trial starts or ends.
    val tempPremiumActive by settingsViewModel.tempPremiumActive.collectAsState()
    // This is read directly rather than collected, so a new value shows only when something else
    // causes recomposition.
    val trialMinutes = settingsViewModel.getTrialMinutes()
    // premiumProduct and adsRemoved are read only by the purchase dialog below.
    val premiumProduct by purchaseManager.premiumProduct.collectAsState()
    // A new value here becomes the LaunchedEffect key, which cancels the previous handler run and
    // starts a new one.
    val purchaseResult by purchaseManager.purchaseResult.collectAsState()
    val adsRemoved by purchaseManager.adsRemoved.collectAsState()

    // State for showing premium dialogs
    var showPremiumDialog by remember { mutableStateOf(false) }
    // These use remember, not rememberSaveable, so the open dialogs and the selected scene reset
    // if the activity is recreated.
    var showTrialDialog by remember { mutableStateOf(false) }
    var showPurchaseDialog by remember { mutableStateOf(false) }
    var showSuccessDialog by remember { mutableStateOf(false) }
    var showErrorDialog by remember { mutableStateOf(false) }
    // The scene that opened the premium dialog. It stays set through the trial and success
    // dialogs, whose handlers receive it together with its setter.
    var selectedScene by remember { mutableStateOf<Scene?>(null) }

    // State for error handling
    var errorMessage by remember { mutableStateOf("") }

    // Configuration
    val configuration = LocalConfiguration.current
    // screenWidthDp is the window width in dp (WindowInfo.containerSize is not in this Compose
    // version). Because this is the current window width, a phone in landscape can also pass the
    // 600 dp check.
    val screenWidth = configuration.screenWidthDp
    // For example, a width of 600 gives isTablet true and 599 gives false. Both this flag and
    // isLandscape are passed to the grid.
    val isTablet = screenWidth >= 600 // using 600dp for tablet
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Handle purchase results
    LaunchedEffect(purchaseResult) {
        // The effect restarts only when purchaseResult changes by equality, so the same result
        // emitted twice runs the handler once.
        PurchaseResultHandler(
            purchaseManager = purchaseManager,
            purchaseResult = purchaseResult,
            onShowPurchaseDialog = { showPurchaseDialog = it },
            onShowSuccessDialog = { showSuccessDialog = it },
            onSetErrorMessage = { errorMessage = it },
            onShowErrorDialog = { showErrorDialog = it }
        )
    }

    // The top bar gets the trial flags and the purchase dialog setter, so it can open the same
    // dialog that the Upgrade button opens.
    Scaffold(
        topBar = {
            PresetsTopAppBar(
                trialMinutes = trialMinutes,
                tempPremiumActive = tempPremiumActive,
                onNavigateToHome = onNavigateToHome,
                analyticsManager = analyticsManager,
                purchasesActive = purchasesActive,
                onShowPurchaseDialog = { showPurchaseDialog = it }
            )
        }
    ) { paddingValues ->
        PresetsGridContent(
            modifier = modifier,
            paddingValues = paddingValues,
            isTablet = isTablet,
            isLandscape = isLandscape,
            viewModel = viewModel,
            analyticsManager = analyticsManager,
            onNavigateToHome = onNavigateToHome,
            isTrialActive = tempPremiumActive,
            purchasesActive = purchasesActive,
            selectedScene = selectedScene,
            onSelectScene = { selectedScene = it },
            onShowPremiumDialog = { showPremiumDialog = it }
        )
    }

    // Both flags are required because the title reads selectedScene; clearing the scene hides the
    // dialog even while showPremiumDialog stays true.
    if (showPremiumDialog && selectedScene != null) {
        // Tapping outside goes through PremiumDialogHandler, while the dismiss button below resets
        // the flag and the scene directly.
        AlertDialog(
            onDismissRequest = { 
                PremiumDialogHandler(
                    showPremiumDialog = showPremiumDialog,
                    selectedScene = selectedScene,
                    onDismiss = { showPremiumDialog = false },
                    onClearScene = { selectedScene = null }
                )
            },
            confirmButton = { 
                PremiumDialogConfirmButtons(
                    adManager = adManager,
                    activity = activity,
                    settingsViewModel = settingsViewModel,
                    analyticsManager = analyticsManager,
                    onShowPremiumDialog = { showPremiumDialog = it },
                    onShowTrialDialog = { showTrialDialog = it },
                    onShowPurchaseDialog = { showPurchaseDialog = it }
                ) 
            },
            dismissButton = {
                PremiumDialogDismissButton(
                    onDismiss = {
                        showPremiumDialog = false
                        selectedScene = null
                    }
                )
            },
            icon = { PremiumDialogIcon() },
            title = { 
                PremiumDialogTitle(
                    selectedScene = selectedScene
                ) 
            },
            text = { PremiumDialogText() }
        )
    }

    // Opened by the premium dialog's Upgrade button, by the top bar and by the error dialog's
    // Retry. It is closed by its own dismiss or by the result effect.
    if (showPurchaseDialog) {
        // Confirm only starts the purchase and does not close this dialog; it closes through
        // onDismiss or the result handler's onShowPurchaseDialog callback.
        PremiumDialogs.SimplePremiumDialog(
            onDismiss = { showPurchaseDialog = false },
            onConfirm = { purchaseManager.launchPurchase(activity) },
            premiumProduct = premiumProduct,
            adsRemoved = adsRemoved
        )
    }

    // Opened only through the trial dialog state handed to OfferDialogAdAction in the watch-ad
    // button.
    if (showTrialDialog) {
        // The duration text is built fresh from the view model, for example 30 becomes "30
        // minutes".
        RewardedAdSuccessDialog(
            rewardType = BadgeType.PREMIUM_TRIAL,
            remainingTime = "${settingsViewModel.getTrialMinutes()} minutes",
            onDismiss = { 
                RewardedAdDialogHandler(
                    showDialog = showTrialDialog,
                    selectedScene = selectedScene,
                    viewModel = viewModel,
                    analyticsManager = analyticsManager,
                    onNavigateToHome = onNavigateToHome,
                    onShowDialog = { showTrialDialog = it },
                    onSelectScene = { selectedScene = it }
                )
            }
        )
    }

    // Opened only by the result effect on a PurchaseSuccess, after it closes the purchase dialog.
    // Dismissing runs ConfirmAction with the scene still held in selectedScene.
    if (showSuccessDialog) {
        PremiumDialogs.SuccessDialog(
            onDismiss = { 
                SuccessDialogHandler(
                    showDialog = showSuccessDialog,
                    selectedScene = selectedScene,
                    viewModel = viewModel,
                    analyticsManager = analyticsManager,
                    onNavigateToHome = onNavigateToHome,
                    onShowDialog = { showSuccessDialog = it },
                    onSelectScene = { selectedScene = it }
                )
            }
        )
    }

    // Dismissing clears the stored purchase result, which restarts the effect above. Retry leaves
    // the result in place and goes straight back to the purchase dialog.
    if (showErrorDialog) {
        // errorMessage starts empty and is overwritten only by the result effect with the message
        // of the last ErrorResult.
        PremiumDialogs.ErrorDialog(
            onDismiss = {
                purchaseManager.clearPurchaseResult()
                showErrorDialog = false
            },
            onRetry = {
                showErrorDialog = false
                showPurchaseDialog = true
            },
            errorMessage = errorMessage
        )
    }
}

/** Opens or closes a screen's dialog: the setter the Java actions call for a dialog's `by remember` flag. */
fun setShowDialog(state: MutableState<Boolean>, value: Boolean) {
    // Lets Java code write the state without the Kotlin property delegate. Every reader of the
    // state sees the new value on its next recomposition.
    state.value = value
}

// The pieces PresetsScreen names, each handing the screen's values and callbacks to the Java class
// that does the job (a callback takes the place of a state where the class writes one).

/** Applies a purchase result through PresetsPurchaseResultEffect. */
private suspend fun CoroutineScope.PurchaseResultHandler(
    purchaseManager: PurchaseManager,
    purchaseResult: PurchaseResult?,
    onShowPurchaseDialog: (Boolean) -> Unit,
    onShowSuccessDialog: (Boolean) -> Unit,
    onSetErrorMessage: (String) -> Unit,
    onShowErrorDialog: (Boolean) -> Unit
) = (PresetsPurchaseResultEffect(
    purchaseManager, mutableStateOf(purchaseResult), CallbackState(false, onShowPurchaseDialog),
    CallbackState(false, onShowSuccessDialog), CallbackState("", onSetErrorMessage), CallbackState(false, onShowErrorDialog), null
) as suspend CoroutineScope.() -> Unit)(this)

/** The top bar: PresetsTopAppBarLambda (title with the trial chip, back, and the upgrade star). */
@Composable
private fun PresetsTopAppBar(
    trialMinutes: Long,
    tempPremiumActive: Boolean,
    onNavigateToHome: () -> Unit,
    analyticsManager: AnalyticsManager,
    purchasesActive: Boolean,
    onShowPurchaseDialog: (Boolean) -> Unit
) = (PresetsTopAppBarLambda(
    trialMinutes, rememberUpdatedState(tempPremiumActive), onNavigateToHome, analyticsManager,
    rememberUpdatedState(purchasesActive), CallbackState(false, onShowPurchaseDialog)
) as @Composable () -> Unit)()

/** Closing the premium dialog from outside: DialogDismissAction's first kind. */
private fun PremiumDialogHandler(showPremiumDialog: Boolean, selectedScene: Scene?, onDismiss: () -> Unit, onClearScene: () -> Unit) {
    // Built and run at once inside onDismissRequest. The current flag and scene are the initial
    // values, and the two callbacks carry the action's writes back to the screen's state.
    DialogDismissAction(CallbackState(showPremiumDialog) { onDismiss() }, CallbackState(selectedScene) { onClearScene() }, 0).invoke()
}

/** The premium-scene dialog's buttons: watch an ad for the 30-minute trial, or upgrade. */
@Composable
private fun PremiumDialogConfirmButtons(
    adManager: AdManager,
    activity: Activity?,
    settingsViewModel: SettingsViewModel,
    analyticsManager: AnalyticsManager,
    onShowPremiumDialog: (Boolean) -> Unit,
    onShowTrialDialog: (Boolean) -> Unit,
    onShowPurchaseDialog: (Boolean) -> Unit
) {
    // The two buttons are stacked and right-aligned, with the watch-ad button above Upgrade.
    Column(horizontalAlignment = Alignment.End) {
        // A new OfferDialogAdAction is built on each recomposition of these buttons. It gets the
        // activity as is, which may be null.
        Button(
            onClick = OfferDialogAdAction(
                activity, CallbackState(true, onShowPremiumDialog), adManager, settingsViewModel, analyticsManager, CallbackState(false, onShowTrialDialog), 0
            ) as () -> Unit
        ) { (PresetsScreenLambdas.watchAdLabel as @Composable () -> Unit)() }
        // Upgrade closes the premium dialog and opens the purchase dialog. selectedScene is kept,
        // so a later success can still start that scene.
        TextButton(
            onClick = {
                onShowPremiumDialog(false)
                onShowPurchaseDialog(true)
            }
        ) { (PresetsScreenLambdas.upgradeLabel as @Composable () -> Unit)() }
    }
}

@Composable
private fun PremiumDialogDismissButton(onDismiss: () -> Unit) =
    TextButton(onClick = onDismiss) { (PresetsScreenLambdas.notNowLabel as @Composable () -> Unit)() }

@Composable
private fun PremiumDialogIcon() = (PresetsScreenLambdas.starLambda as @Composable () -> Unit)()

/**
 * A null scene would show as "Unlock null", but the dialog is only shown while selectedScene is
 * non-null.
 */
@Composable
private fun PremiumDialogTitle(selectedScene: Scene?) = Text("Unlock ${selectedScene?.name}")

/**
 * The trial offer appears above the purchase offer in one column.
 */
@Composable
private fun PremiumDialogText() = Column {
    (PresetsScreenLambdas.trialOfferText as @Composable () -> Unit)()
    (PresetsScreenLambdas.purchaseOfferText as @Composable () -> Unit)()
}

/** OK on the trial reward: ConfirmAction starts the scene that opened the premium dialog. */
private fun RewardedAdDialogHandler(
    showDialog: Boolean,
    selectedScene: Scene?,
    viewModel: ScenesViewModel,
    analyticsManager: AnalyticsManager,
    onNavigateToHome: () -> Unit,
    onShowDialog: (Boolean) -> Unit,
    onSelectScene: (Scene?) -> Unit
) {
    // Built and run at once inside onDismiss with the dialog flag, the scene and their setters. It
    // differs from SuccessDialogHandler only in the last argument: 0 here, 1 there.
    ConfirmAction(CallbackState(showDialog, onShowDialog), CallbackState(selectedScene, onSelectScene), viewModel, analyticsManager, onNavigateToHome, 0).invoke()
}

/** Continue after a purchase: ConfirmAction's other kind, the same steps. */
private fun SuccessDialogHandler(
    showDialog: Boolean,
    selectedScene: Scene?,
    viewModel: ScenesViewModel,
    analyticsManager: AnalyticsManager,
    onNavigateToHome: () -> Unit,
    onShowDialog: (Boolean) -> Unit,
    onSelectScene: (Scene?) -> Unit
) {
    ConfirmAction(CallbackState(showDialog, onShowDialog), CallbackState(selectedScene, onSelectScene), viewModel, analyticsManager, onNavigateToHome, 1).invoke()
}

/**
 * Card for one scene. SceneGridItems passes isLocked false and isUnlocked true for favourites, and
 * isLocked true with one shared unlock flag for recents.
 */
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
        // The flags are renamed on the way in: isLocked becomes highlighted, a false isUnlocked
        // becomes dimmed, and isSelected becomes active. The returned content is then invoked with
        // the card's ColumnScope.
        SceneCardContent(
            scene = scene,
            highlighted = isLocked,
            dimmed = !isUnlocked,
            active = isSelected
        ).invoke(this)
    }
}
