/*
 * Fills a watch-ad button with a 16 dp play icon, a 4 dp gap and the "Watch Ad" label, laid out in
 * the caller's row. The same content is offered both as a callable object and as a composable
 * lambda over RowScope.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object WatchAdButtonContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The icon has no content description, so accessibility services read only the label that
        // follows it.
        Icon(Icons.Default.PlayArrow, null, Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text("Watch Ad", style = MaterialTheme.typography.labelLarge)
    }
}

/** The same content as a composable lambda, the form the Java ComposableLambda holders wrap. */
val WatchAdButtonContentLambda: @Composable RowScope.() -> Unit = { WatchAdButtonContent(this) }
