/*
 * Draws a 16 dp play icon labelled "Watch Ad", meant to be placed inside a row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object TimerWatchAdIconContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The "Watch Ad" description is what screen readers announce, since the icon shows no
        // visible text.
        Icon(Icons.Default.PlayArrow, "Watch Ad", Modifier.size(16.dp))
    }
}
