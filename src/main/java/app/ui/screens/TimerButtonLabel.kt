/*
 * Shows a duration as medium-weight, small body text inside a row, with the wording produced by
 * formatDuration.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
fun RowScope.TimerButtonLabel(duration: Long) {
    Text(
        text = formatDuration(duration),
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.bodySmall
    )
}
