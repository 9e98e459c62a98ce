/*
 * Builds the grid contents: one unkeyed cell per element, each with a null content type and drawn
 * by ColorGridItem.
 */
package ui.components

import androidx.compose.foundation.lazy.grid.LazyGridScope

// Kind of items shown in the grid: colour swatches or timer presets.
internal enum class Mode { Colors, Seconds }

internal fun GridItemsBuilder(mode: Mode, items: List<Any>, onPicked: (Any) -> Unit): LazyGridScope.() -> Unit = {
    when (mode) {
        // Both branches differ only in the mode passed to ColorGridItem.
        Mode.Colors -> items(
            count = items.size,
            key = null, contentType = NullContentType(items),
            itemContent = ColorGridItem(Mode.Colors, items, onPicked)
        )

        Mode.Seconds -> items(
            count = items.size,
            key = null, contentType = NullContentType(items),
            itemContent = ColorGridItem(Mode.Seconds, items, onPicked)
        )
    }
}
