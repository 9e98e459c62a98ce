/*
 * Draws a floating sleep-timer pill over the screen, plus the dialog and notice that follow from
 * tapping it. TimerOverlay turns a TimerState into a mm:ss label and a progress fraction. It then
 * picks the landscape or portrait pill from the current configuration and shows it only while the
 * state is active. Tapping either pill only opens the cancellation dialog; the caller's onCancel
 * runs only when that dialog confirms, and a notice then shows for five seconds. The dialog and
 * notice flags are remembered state inside TimerOverlay, so they reset if it leaves the
 * composition.
 */
package ui.components

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import app.session.TimerState
import ui.dialogs.TimerCancellationDialog

/**
 * A fixed 200 by 56 dp pill whose 28 dp corner radius is half its height, so both ends are fully
 * round; its onCancel becomes the pill's click handler.
 */
@Composable
fun LandscapeTimerDisplay(timeText: String, progress: Float, onCancel: () -> Unit) {
    Surface(
        modifier = Modifier
            .padding(16.dp)
            .width(200.dp)
            .height(56.dp),
        shape = RoundedCornerShape(28.dp),
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.9f),
        tonalElevation = 8.dp
    ) { LandscapeTimerContent(progress, onCancel, timeText) }
}

/**
 * Same height and rounding as the landscape pill, but stretched to 80% of the available width
 * instead of a fixed width.
 */
@Composable
fun PortraitTimerDisplay(timeText: String, progress: Float, onCancel: () -> Unit) {
    Surface(
        modifier = Modifier
            .padding(16.dp)
            .height(56.dp)
            .fillMaxWidth(0.8f),
        shape = RoundedCornerShape(28.dp),
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.9f),
        tonalElevation = 8.dp
    ) { PortraitTimerContent(progress, onCancel, timeText) }
}

@Composable
fun TimerOverlay(
    state: TimerState,
    onCancel: () -> Unit
) {
    val context = LocalContext.current
    // Whether the cancellation dialog is open; tapping the pill sets it, and either dialog outcome
    // clears it.
    var showDetails by remember { mutableStateOf(false) }
    // Whether the post-cancel notice is shown; only the dialog's confirm path sets it, and the
    // effect below clears it.
    var showExpandedInfo by remember { mutableStateOf(false) }
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // The pill counts the time left down.
    // Integer division drops partial seconds, and minutes are not wrapped at 60; e.g. 3_725_900 ms
    // shows "62:05".
    val totalSeconds = state.remainingMillis / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    val timeText = String.format("%02d:%02d", minutes, seconds)

    // Share of the timer already run, e.g. 15 minutes elapsed of 60 gives 0.25; a zero or negative
    // duration yields 0 instead of dividing by it.
    val progress = if (state.durationMillis > 0) state.elapsedMillis.toFloat() / state.durationMillis
    else 0f

    // Keyed on the flag, so the effect restarts whenever it flips. Turning it on starts a
    // five-second wait that hides the notice. If the flag goes false first, the pending delay is
    // cancelled along with the old effect.
    LaunchedEffect(showExpandedInfo) {
        if (showExpandedInfo) {
            delay(5000L)
            showExpandedInfo = false
        }
    }

    // While the timer is inactive, only the dialog and notice below can appear.
    if (state.isActive) {
        if (isLandscape) {
            // Anchors the pill to the bottom-right corner, held 80 dp from the right edge and 24
            // dp above the bottom.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 0.dp, top = 0.dp, end = 80.dp, bottom = 24.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                LandscapeTimerDisplay(timeText, progress) { showDetails = true }
            }
        } else {
            // Centres the pill horizontally, 80 dp above the bottom edge plus the Surface's own 16
            // dp padding.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 80.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                PortraitTimerDisplay(timeText, progress) { showDetails = true }
            }
        }
    }

    // Expanded timer info
    AnimatedVisibility(
        visible = showExpandedInfo,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        // Drawn outside the isActive check, so it can still show after the overlay itself is
        // hidden.
        ExpandedTimerInfo()
    }

    // Timer details dialog
    if (showDetails) {
        // Dismissing only closes the dialog and leaves the timer running. Confirming closes it,
        // hands cancellation to the caller, then raises the notice that the effect above hides
        // after five seconds.
        TimerCancellationDialog(
            onDismiss = { showDetails = false },
            onCancel = {
                showDetails = false
                onCancel()
                showExpandedInfo = true
            }
        )
    }
}

/** The pill's portrait content: the progress ring, a label, the time left and a cancel hint. */
@Composable
fun PortraitTimerContent(progress: Float, onCancel: () -> Unit, timeText: String) {
    // clickable comes before padding, so the whole pill, including the 16 dp side margins, reacts
    // to a tap.
    Row(
        modifier = Modifier.fillMaxSize().clickable(onClick = onCancel).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(progress = { progress }, modifier = Modifier.size(28.dp), strokeWidth = 3.dp)
        // The weight makes the label absorb the spare width, pushing the time and icon to the
        // trailing edge.
        Text("Sleep timer", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(timeText, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Icon(Icons.Default.Close, contentDescription = "Cancel timer", modifier = Modifier.size(20.dp))
    }
}

/** The narrower landscape pill: the same without the label. */
@Composable
fun LandscapeTimerContent(progress: Float, onCancel: () -> Unit, timeText: String) {
    // With no label to take spare width, SpaceBetween places the ring, time and icon at the start,
    // middle and end of the fixed 200 dp pill.
    Row(
        modifier = Modifier.fillMaxSize().clickable(onClick = onCancel).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(progress = { progress }, modifier = Modifier.size(28.dp), strokeWidth = 3.dp)
        Text(timeText, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Icon(Icons.Default.Close, contentDescription = "Cancel timer", modifier = Modifier.size(20.dp))
    }
}

/** Shown for a few seconds after the timer is cancelled, where the pill was. */
@Composable
fun ExpandedTimerInfo() {
    // Uses the portrait placement, bottom-centred and 80 dp up, in both orientations, unlike the
    // landscape pill's bottom-right spot.
    Box(
        modifier = Modifier.fillMaxSize().padding(bottom = 80.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Surface(
            modifier = Modifier.padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.secondaryContainer,
            tonalElevation = 8.dp
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it and read only the text beside it.
                Icon(Icons.Default.Info, contentDescription = null)
                Text("Timer cancelled: the screen stays at its brightness", style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
