/*
 * Draws the settings title with a reward chip while the ad-free flag is on, and wraps the row as a
 * lambda for a title slot.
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

/** "Settings" with the AD_FREE chip ("45m") while the ad-free hour runs. */
@Composable
fun SettingsTitleRow(minutesLeft: Long, adFreeActive: State<Boolean>) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("Settings")
        // Both must hold, so minutesLeft 0 with the flag true shows no chip and no "0m". Reading
        // .value here recomposes the row when the flag changes.
        if (adFreeActive.value && minutesLeft > 0) {
            // The gap comes only with the chip, so the plain title has none.
            Spacer(Modifier.width(8.dp))
            ActiveRewardChip(rewardType = BadgeType.AD_FREE, remainingTime = "${minutesLeft}m")
        }
    }
}

/** The row as a composable lambda, the form AppBarLambda hands to the top bar's title slot. */
fun SettingsTitleRowLambda(minutesLeft: Long, adFreeActive: State<Boolean>): @Composable () -> Unit =
    { SettingsTitleRow(minutesLeft, adFreeActive) }
