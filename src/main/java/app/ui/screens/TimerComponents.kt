/*
 * Builds the timer-picking screen in Compose. It offers fixed presets up to one hour, an extended
 * range that opens only when premium, temporary premium or an extended-timer reward is active, and
 * a custom hours-and-minutes entry. TimerScreen collects those premium and reward flags from
 * SettingsViewModel and remembers the custom picker values and the success-dialog flag. It passes
 * all of these through TimerScreenBody to TimerScreenContent. The portrait and landscape layouts
 * arrange the same three cards, and every chosen duration, in minutes, leaves through
 * onSelectPreset, which formatDuration labels.
 */
@file:JvmName("TimerComponents")

package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ads.AdManager
import app.analytics.AnalyticsManager
import app.session.SettingsViewModel
import app.session.TimerViewModel
import ui.components.BadgeType
import ui.components.RewardedAdSuccessDialog
import android.app.Activity

/**
 * Puts CustomTimerCard in a full-width elevated card and forwards every value and callback
 * unchanged, so a duration set in the custom card reaches the same onSelectPreset callback as the
 * preset chips.
 */
@Composable
fun CustomTimerSection(
    hours: Int,
    minutes: Int,
    onHoursChange: (Int) -> Unit,
    onMinutesChange: (Int) -> Unit,
    onSelectPreset: (Long) -> Unit,
    onStart: () -> Unit,
    extendedUnlocked: Boolean,
    extendedEnabled: Boolean
) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        CustomTimerCard(
            hours = hours,
            minutes = minutes,
            onHoursChange = onHoursChange,
            onMinutesChange = onMinutesChange,
            isLocked = extendedUnlocked,
            allowZeroDuration = extendedEnabled,
            onStart = onStart,
            onDurationSet = onSelectPreset
        )
    }
}

@Composable
fun PortraitTimerContent(
    presets: List<Long>,
    extendedPresets: List<Long>,
    extendedUnlocked: Boolean,
    hours: Int, minutes: Int,
    onHoursChange: (Int) -> Unit,
    onMinutesChange: (Int) -> Unit,
    onSelectPreset: (Long) -> Unit,
    onStart: () -> Unit,
    extendedEnabled: Boolean,
    padding: PaddingValues
) {
    // The scroll sits between the outer Scaffold padding and the inner 16dp padding, so the bar
    // insets stay fixed while the 16dp margin scrolls with the cards.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Quick presets pass true for clickable, so they respond whatever the premium state.
        TimerSection(
            "Quick Timers", "Up to 1 hour", Icons.Default.Speed,
            presets, onSelectPreset, true
        )
        // The icon becomes a lock while the extended range is not unlocked, and both sections
        // report their choice in minutes through the one onSelectPreset.
        TimerSection(
            "Extended Timers", "1.5 hours to 8 hours",
            if (extendedUnlocked) Icons.Default.Timer else Icons.Default.Lock,
            extendedPresets, onSelectPreset, extendedUnlocked, onStart, extendedEnabled
        )
        CustomTimerSection(
            hours, minutes, onHoursChange, onMinutesChange,
            onSelectPreset, onStart, extendedUnlocked, extendedEnabled
        )
        // Leaves 32dp of empty space below the custom card when the column is scrolled to its end.
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
fun LandscapeTimerContent(
    presets: List<Long>,
    extendedPresets: List<Long>,
    extendedUnlocked: Boolean,
    hours: Int, minutes: Int,
    onHoursChange: (Int) -> Unit,
    onMinutesChange: (Int) -> Unit,
    onSelectPreset: (Long) -> Unit,
    onStart: () -> Unit,
    extendedEnabled: Boolean,
    padding: PaddingValues
) {
    // The vertical scroll sits on the Row itself, so both columns scroll together as one block,
    // while weight(1f) on each column splits the width in half.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text("Preset Timers", fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall)
            TimerSection(
                "Quick Timers", "Up to 1 hour", Icons.Default.Speed,
                presets, onSelectPreset, true, isLandscape = true
            )
            // The subtitle is shorter than the portrait one ("1.5h to 8h") to fit the half-width
            // column.
            TimerSection(
                "Extended Timers", "1.5h to 8h",
                if (extendedUnlocked) Icons.Default.Timer else Icons.Default.Lock,
                extendedPresets, onSelectPreset, extendedUnlocked, onStart, extendedEnabled,
                isLandscape = true
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text("Custom Timer", fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall)
            CustomTimerSection(
                hours, minutes, onHoursChange, onMinutesChange,
                onSelectPreset, onStart, extendedUnlocked, extendedEnabled
            )
        }
    }
}

/**
 * Screen entry point that owns the local picker and dialog state and derives the extended-timer
 * unlock from three settings flows.
 */
@Composable
fun TimerScreen(
    viewModel: TimerViewModel,
    settingsViewModel: SettingsViewModel,
    adManager: AdManager,
    analyticsManager: AnalyticsManager,
    onSelectPreset: (Long) -> Unit,
    onNavigateBack: () -> Unit,
) {
    // The system back press goes to the same onNavigateBack as the app bar's back action.
    BackHandler { onNavigateBack() }

    // Because the key is Unit, viewModel.start() runs once each time TimerScreen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.start()
    }

    val context = LocalContext.current
    val activity = context as? Activity

    // collectAsState subscribes to each flow, and any new value recomposes this screen.
    val premiumUnlocked by settingsViewModel.premiumPurchasedState.collectAsState()
    val tempPremiumActive by settingsViewModel.tempPremiumActiveState.collectAsState()
    val extendedTimerActive by settingsViewModel.extendedTimerActiveState.collectAsState()
    // This is a plain getter call, not observed state, so it refreshes only when something else,
    // such as one of the collected flags, recomposes the screen.
    val extendedMinutesLeft = settingsViewModel.getExtendedTimerMinutesLeft()
    // Held with remember, so the flag is lost if the activity is recreated.
    var showExtendedTimerSuccessDialog by remember { mutableStateOf(false) }

    // Values are minutes: 60L is shown as "1h" by formatDuration.
    val presets = listOf(5L, 10L, 15L, 30L, 45L, 60L)
    // Runs from 90 to 480 minutes, which is the 1.5h-to-8h range the section subtitles show.
    val extendedPresets = listOf(90L, 120L, 180L, 240L, 300L, 360L, 420L, 480L)

    // The custom picker starts at 0 hours 0 minutes, and the lambdas passed below are the only
    // place it changes.
    var customHours by remember { mutableIntStateOf(0) }
    var customMinutes by remember { mutableIntStateOf(0) }

    // Extended timers are available with premium, a temporary premium or an active extended-timer reward
    val extendedTimerUnlocked = premiumUnlocked || tempPremiumActive || extendedTimerActive

    // The Scaffold's content padding is passed down so the body is laid out below the top bar.
    Scaffold(
        topBar = {
            ScreenAppBar(
                minutesLeft = extendedMinutesLeft,
                active = extendedTimerActive,
                onBack = onNavigateBack
            )
        }
    ) { padding ->
        TimerScreenBody(
            presets = presets,
            extendedPresets = extendedPresets,
            extendedTimerUnlocked = extendedTimerUnlocked,
            onSelectPreset = onSelectPreset,
            adManager = adManager,
            analyticsManager = analyticsManager,
            activity = activity,
            settingsViewModel = settingsViewModel,
            customHours = customHours,
            customMinutes = customMinutes,
            onCustomHoursChange = { customHours = it },
            onCustomMinutesChange = { customMinutes = it },
            onExtendedTimerUnlocked = { showExtendedTimerSuccessDialog = true },
            padding = padding
        )
    }
    // The dialog reads the minutes left again when it is shown instead of using
    // extendedMinutesLeft, and dismissing it clears the flag so it does not reappear on the next
    // recomposition.
    if (showExtendedTimerSuccessDialog) {
        RewardedAdSuccessDialog(
            remainingTime = "${settingsViewModel.getExtendedTimerMinutesLeft()} minutes",
            rewardType = BadgeType.EXTENDED_TIMERS,
            onDismiss = { showExtendedTimerSuccessDialog = false }
        )
    }

}

/** The timer kind of AppBarLambda: the title row with the extended-timer chip, and back. */
@Composable
private fun ScreenAppBar(minutesLeft: Long, active: Boolean, onBack: () -> Unit) =
    (rememberComposableLambda(-682057413, true, AppBarLambda(minutesLeft, rememberUpdatedState(active), onBack, 1)) as @Composable () -> Unit)()

/**
 * TimerScreenContent with the screen's values: the custom hours and minutes as the states its pickers
 * set, and the extended-timer reward (RewardGrantAction kind 2) as the state it sets.
 */
@Composable
private fun TimerScreenBody(
    presets: List<Long>, extendedPresets: List<Long>, extendedTimerUnlocked: Boolean, onSelectPreset: (Long) -> Unit,
    adManager: AdManager, analyticsManager: AnalyticsManager, activity: Activity?, settingsViewModel: SettingsViewModel,
    customHours: Int, customMinutes: Int, onCustomHoursChange: (Int) -> Unit, onCustomMinutesChange: (Int) -> Unit,
    onExtendedTimerUnlocked: () -> Unit, padding: PaddingValues
) = TimerScreenContent(
    padding, presets, extendedPresets, extendedTimerUnlocked, onSelectPreset, adManager, activity,
    settingsViewModel, analyticsManager, CallbackIntState(customHours, onCustomHoursChange), CallbackIntState(customMinutes, onCustomMinutesChange),
    CallbackState(false) { onExtendedTimerUnlocked() }
)

/**
 * A full-width elevated card whose inner content is built by TimerSectionCardContent from the same
 * parameters and then invoked. Callers pass the values positionally in the declared order.
 */
@Composable
fun TimerSection(
    title: String,
    subtitle: String,
    icon: ImageVector,
    items: List<Long>,
    onItemClick: (Long) -> Unit,
    clickable: Boolean,
    onLockedClick: (() -> Unit)? = null,
    isLocked: Boolean = true,
    isLandscape: Boolean = false
) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        // Using with(...) { invoke() } calls the returned content object inside the card's scope,
        // which is the same as calling it directly.
        with(
            TimerSectionCardContent(
                title = title,
                subtitle = subtitle,
                icon = icon,
                items = items,
                onItemClick = onItemClick,
                clickable = clickable,
                onLockedClick = onLockedClick,
                isLocked = isLocked,
                isLandscape = isLandscape
            )
        ) { invoke() }
    }
}

/**
 * Turns a minute count into a short label, for example 45 gives "45m", 120 gives "2h" and 90 gives
 * "1h 30m". A negative count falls into the under-60 branch, so -5 gives "-5m".
 */
fun formatDuration(minutes: Long): String = when {
    minutes == 0L -> "0m"
    minutes < 60L -> "${minutes}m"
    // An exact multiple of 60 drops the minutes part: 480 gives "8h", not "8h 0m".
    minutes % 60 == 0L -> "${minutes / 60}h"
    else -> "${minutes / 60}h ${minutes % 60}m"
}
