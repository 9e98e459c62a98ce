/*
 * Draws the notice for timers longer than an hour: a small info icon followed by the message that
 * timers over one hour require extended access. Icon and text share the onSecondaryContainer color
 * and sit in one row that is centered horizontally within a padded column.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Declared as an object with an invoke operator, so callers write
 * TimerExtendedInfoCardContent(scope) as if it were a plain composable call.
 */
object TimerExtendedInfoCardContent {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The 12 dp padding sits inside whatever container calls this, and horizontal centering
        // keeps the row in the middle of the available width.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier, verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A null content description marks the icon as decorative, so screen readers
                // announce only the text beside it.
                Icon(
                    Icons.Default.Info,
                    null,
                    Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.onSecondaryContainer
                )
                Text(
                    "Timers over 1 hour require extended access",
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
