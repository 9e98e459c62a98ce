/*
 * Shows the unlocked reward's title under a fixed lead-in line, and adds a remaining-time line
 * only when the caller passes a non-empty string.
 */
package ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.smarttoolsdev.screenlightlamp.ui.theme.AccentPrimary

@Composable
internal fun SuccessDialogContent(rewardType: BadgeType, remainingTime: String) {
    Column {
        Text(
            text = "You've unlocked:",
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = rewardType.title,
            color = AccentPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        // Example: an empty string hides the line, while "04:59" shows "Time remaining: 04:59".
        if (remainingTime.isNotEmpty()) {
            Text(
                text = "Time remaining: $remainingTime",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
