/*
 * Shows a card for picking hours and minutes and starting a timer with them. The caller owns the
 * hour and minute values: picker edits go back out through onHoursChange and onMinutesChange, and
 * the card recomposes with the new values. The total is worked out in minutes and decides two
 * things. It sets whether the info card is shown, and it sets whether a click calls onStart or
 * hands the minutes to onDurationSet.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun CustomTimerCard(
    hours: Int,
    minutes: Int,
    onHoursChange: (Int) -> Unit,
    onMinutesChange: (Int) -> Unit,
    isLocked: Boolean,
    allowZeroDuration: Boolean,
    onStart: () -> Unit,
    onDurationSet: (Long) -> Unit,
) {
    ElevatedCard {
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Icon(Icons.Default.Edit, null, Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
                Column(Modifier.weight(1f)) {
                    Text("Custom Timer", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                    Text("Set any duration you want", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            Spacer(Modifier.height(16.dp))
            // The picker gets the current values plus the change callbacks, so it never holds its
            // own copy of the duration.
            ui.components.TimerDurationPicker(hours, minutes, onHoursChange, onMinutesChange)
            Spacer(Modifier.height(16.dp))
            // Total minutes, for example 1 h 30 m gives 90.
            val duration = (hours * 60 + minutes).toLong()
            // The check is strictly greater than 60, so exactly 1 h 0 m (60) never shows the lock,
            // while 61 does unless isLocked is true.
            val showLock = duration > 60 && !isLocked
            // A zero total, 0 h 0 m, is always disabled, whatever allowZeroDuration says. With the
            // lock shown, for example 2 h and isLocked false, the button is enabled only if
            // allowZeroDuration is true.
            val enabled = (hours > 0 || minutes > 0) && (allowZeroDuration || !showLock)
            if (showLock) {
                Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)) {
                    // Passes the Card's ColumnScope so the content can use column-scoped
                    // modifiers.
                    TimerExtendedInfoCardContent(this)
                }
                Spacer(Modifier.height(12.dp))
            }
            // With the lock shown, a click runs onStart (the rewarded ad); otherwise it passes the
            // minutes to onDurationSet.
            Button(
                onClick = ConditionalAction(showLock, onStart, onDurationSet, duration) as () -> Unit,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled
            ) { TimerButtonContent(showLock, duration) }
        }
    }
}
