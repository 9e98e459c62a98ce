/*
 * Returns a lazy-list row that shows the number at an index as zero-padded text, e.g. 5 as "05",
 * in the primary colour when it equals selected and faded otherwise.
 */
package ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun NumberLabelItem(
    items: List<Int>,
    selected: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val number = items[index]
    val formatted = "%02d".format(number)
    val style = MaterialTheme.typography.headlineSmall

    val color = if (number == selected) {
        // The match is by value, so duplicates of the selected number are all highlighted.
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
    }

    Text(
        text = formatted,
        modifier = Modifier.padding(vertical = 8.dp),
        color = color,
        style = style
    )
}
