/*
 * Fills a timer button's row with an 18 dp icon, an 8 dp gap and a label, both chosen from whether
 * an ad must be watched first and from the set duration.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.TimerButtonContent(
    shouldWatchAd: Boolean,
    durationMinutes: Long
) {
    // The icon has no content description because the label beside it carries the meaning.
    Icon(
        imageVector = if (shouldWatchAd) {
            Icons.Default.PlayArrow
        } else {
            Icons.Default.Timer
        },
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = when {
            // The zero check comes first, so with 0 minutes the label asks for a time even when
            // shouldWatchAd is true, while the icon still shows PlayArrow.
            durationMinutes == 0L -> "Set a time first"
            shouldWatchAd -> "Watch Ad to Start Timer"
            else -> "Start ${formatDuration(durationMinutes)} Timer"
        },
        fontWeight = FontWeight.Medium
    )
}
