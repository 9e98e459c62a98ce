/*
 * Renders a single-row chip for an active reward. It shows the reward's icon and label in the
 * accent color, followed by an optional, dimmer detail text.
 */
package ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.smarttoolsdev.screenlightlamp.ui.theme.AccentPrimary

@Composable
fun ActiveRewardChipContent(
    reward: BadgeType,
    detail: String
) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative because its contentDescription is null, so accessibility services
        // skip it and read the label text beside it instead.
        Icon(
            imageVector = reward.icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AccentPrimary
        )
        Text(
            text = reward.label,
            color = AccentPrimary,
            style = MaterialTheme.typography.labelSmall,
            fontWeight = FontWeight.SemiBold
        )
        // An empty detail adds no third child. The chip then shows only the icon and label, and
        // spacedBy adds no trailing 6dp gap, since it only spaces between children.
        if (detail.isNotEmpty()) {
            // The detail uses the same accent color at 80% alpha so it reads as secondary to the
            // label.
            Text(
                text = detail,
                color = AccentPrimary.copy(alpha = 0.8f),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
