/*
 * Builds the screen title row: the text "Scenes", plus a premium-trial chip when one is due. The
 * private composable is reachable only through ScenesHeaderRowLambda, which wraps it in a lambda
 * for a title slot. Reading showTrialBadge.value during composition ties the row to that state, so
 * flipping the flag recomposes it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.components.ActiveRewardChip
import ui.components.BadgeType

@Composable
private fun ScenesHeaderRow(trialMinutes: Long, showTrialBadge: State<Boolean>) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text("Scenes")
        // The chip needs both the flag and a positive minute count. For example, trialMinutes 15
        // renders "15m", while 0 hides both the chip and its spacer, even with the flag set.
        if (showTrialBadge.value && trialMinutes > 0) {
            Spacer(modifier = Modifier.width(8.dp))
            ActiveRewardChip(
                rewardType = BadgeType.PREMIUM_TRIAL,
                remainingTime = "${trialMinutes}m"
            )
        }
    }
}

/** The row as a composable lambda, the form PresetsTopAppBarLambda hands to the top bar's title slot. */
fun ScenesHeaderRowLambda(trialMinutes: Long, showTrialBadge: State<Boolean>): @Composable () -> Unit =
    { ScenesHeaderRow(trialMinutes, showTrialBadge) }
