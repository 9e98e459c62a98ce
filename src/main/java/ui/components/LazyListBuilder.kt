/*
 * Adds one unkeyed list row per number, drawn by NumberLabelItem with the selected value
 * highlighted.
 */
package ui.components

import androidx.compose.foundation.lazy.LazyListScope

internal fun LazyListBuilder(items: List<Int>, selected: Int): LazyListScope.() -> Unit = {
    items(
        count = items.size,
        key = null, contentType = NullContentType(items),
        itemContent = NumberLabelItem(items = items, selected = selected)
    )
}
