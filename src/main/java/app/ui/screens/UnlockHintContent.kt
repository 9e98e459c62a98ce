/*
 * A stateless object, called as a function inside a ColumnScope, that draws two fixed lines of
 * text in a padded Column. No parameter or state changes what it shows, so every call produces the
 * same content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Card content hinting that watching an ad unlocks extended timers.
 */
object UnlockHintContent {

    @Composable
    operator fun invoke(scope: ColumnScope) {

        // The 12dp padding insets both lines, and horizontal centering places each line as a
        // whole.
        Column(
            modifier = Modifier.padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // TextAlign.Center also centers each wrapped line within this text.
            Text(
                "Watch an ad to unlock extended timers",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )
            // Primary color and semibold weight set this line apart from the muted description
            // above it.
            Text(
                "24 hours of access",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
