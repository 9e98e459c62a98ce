/*
 * Draws the body of a timer section card, either through the primary constructor or through the
 * secondary one that takes TimerSection's parameters and wraps the Long callback so selected items
 * are cast back to Long. The composable invoke runs on a ColumnScope and always draws a header row
 * with the icon, title and subtitle, all greyed to the outline colour while inactive. Below the
 * header, an active section shows a grid of selectable items, while an inactive section with an
 * action shows an info hint card. An inactive section without an action shows only the header. The
 * compact flag sets the button size, the grid's column count and the grid's height.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.components.GridItemsBuilder
import ui.components.Mode

/**
 * Items are minutes (Long): each is labelled by TimerButtonLabel and handed back unchanged to
 * onItemSelected.
 */
internal class TimerSectionCardContent(
    private val active: Boolean,
    private val compact: Boolean,
    private val items: List<Any>,
    private val onItemSelected: (Any) -> Unit,
    private val onAction: Function0<Unit>?,
    private val icon: ImageVector,
    private val actionEnabled: Boolean,
    private val title: String,
    private val subtitle: String
) {
    /** TimerSection's names: the section is active when clickable, its action enabled by isLocked. */
    constructor(
        title: String, subtitle: String, icon: ImageVector, items: List<Long>, onItemClick: (Long) -> Unit,
        clickable: Boolean, onLockedClick: (() -> Unit)?, isLocked: Boolean, isLandscape: Boolean
    ) : this(clickable, isLandscape, items, { onItemClick(it as Long) }, onLockedClick, icon, isLocked, title, subtitle)

    /** Content of the timer section's elevated card. */
    @Composable
    operator fun ColumnScope.invoke() {
        // The 16 dp inner padding spaces the header and body in from the card's edges, and the
        // nested Column stacks them.
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tint follows the text colours, so the icon and both lines of text switch to
                // outline together when inactive.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
                )
                // weight(1f) gives the text column all remaining row width, which pushes the
                // action button to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = title,
                        color = if (active) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outline,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = subtitle,
                        color = if (active) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The action button is only offered while the timer is inactive
                if (!active && onAction != null) {
                    // onAction is a private val, so it is smart-cast to non-null inside the check.
                    // Zero content padding lets the icon fit the 32 or 40 dp square. Through the
                    // secondary constructor, actionEnabled is isLocked.
                    FilledTonalButton(
                        onClick = onAction,
                        modifier = Modifier.size(if (compact) 32.dp else 40.dp),
                        enabled = actionEnabled,
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // The button's RowScope is passed on explicitly as a receiver.
                        TimerWatchAdIconContent(this)
                    }
                }
            }
            if (active) {
                Spacer(modifier = Modifier.height(12.dp))
                // Compact gives 2 columns at 120 dp, otherwise 3 columns at 100 dp. For example,
                // six items fill three rows of two or two rows of three, and rows beyond the fixed
                // height scroll inside the grid.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(if (compact) 2 else 3),
                    modifier = Modifier.height(if (compact) 120.dp else 100.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The builder is created with the items and callback, then invoked on this
                    // LazyGridScope to emit the cells.
                    GridItemsBuilder(Mode.Seconds, items, onItemSelected)(this)
                }
            } else if (onAction != null) {
                Spacer(modifier = Modifier.height(12.dp))
                // The container uses surfaceVariant at half alpha, so it reads as a muted hint
                // rather than a second card.
                Card(
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                    )
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Default.Info,
                            contentDescription = null,
                            modifier = Modifier.padding(12.dp)
                        )
                        // this@Card hands over the Card's ColumnScope rather than the enclosing
                        // Row's scope.
                        UnlockHintContent(this@Card)
                    }
                }
            }
        }
    }
}
