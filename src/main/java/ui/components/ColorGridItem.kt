/*
 * Returns the content lambda for one lazy-grid cell, chosen by mode. In Colors mode it draws a
 * 40dp bordered swatch filled with the colour; in Seconds mode it draws a full-width outlined
 * button labelled by TimerButtonLabel. A tap in either mode hands the item back through onPicked.
 * The items must match the mode's type, or the cast throws.
 */
package ui.components

import app.ui.screens.TimerButtonLabel
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal fun ColorGridItem(
    mode: Mode,
    items: List<Any>,
    onPicked: (Any) -> Unit
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    when (mode) {
        Mode.Colors -> {
            // A non-Color element here throws ClassCastException.
            val color = items[index] as Color
            // Keying on onPicked and color reuses one click lambda across recompositions until
            // either changes.
            val onItemPicked = remember(onPicked, color) { { onPicked(color) } }
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clickable(onClick = onItemPicked)
                    .border(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f), MaterialTheme.shapes.small)
                    .background(color, shape = MaterialTheme.shapes.small)
            )
        }

        Mode.Seconds -> {
            // The Long is passed unchanged to both the label and onPicked.
            val minutes = items[index] as Long
            val onItemPicked = remember(onPicked, minutes) { { onPicked(minutes) } }
            OutlinedButton(
                onClick = onItemPicked,
                modifier = Modifier.fillMaxWidth()
            ) {
                TimerButtonLabel(
                    minutes
                )
            }
        }
    }
}
