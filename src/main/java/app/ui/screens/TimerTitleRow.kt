/*
 * Builds the timer screen's title: the text "Timer", and, when the flag state is true and minutes
 * are positive, a reward chip with the minutes. The lambda wrapper puts off composing the row
 * until the slot that receives it calls it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.components.ActiveRewardChip
import ui.components.BadgeType

@Composable
fun TimerTitleRow(
    durationMinutes: Long,
    showDuration: State<Boolean>
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("Timer")
        // Reading showDuration.value during composition makes the row recompose whenever that
        // state changes. Zero or negative minutes hide the chip even when the flag is true.
        if (showDuration.value && durationMinutes > 0) {
            Spacer(Modifier.width(8.dp))
            // The minutes are shown as a suffixed string, so 45 is shown as "45m".
            ActiveRewardChip(
                rewardType = BadgeType.EXTENDED_TIMERS,
                remainingTime = "${durationMinutes}m"
            )
        }
    }
}

/** The row as a composable lambda, the form AppBarLambda hands to the top bar's title slot. */
fun TimerTitleRowLambda(durationMinutes: Long, showDuration: State<Boolean>): @Composable () -> Unit =
    { TimerTitleRow(durationMinutes, showDuration) }
