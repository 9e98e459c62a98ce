/*
 * Builds an hours-and-minutes picker from two scrolling number wheels. Each wheel scrolls to its
 * starting value once, then watches its first visible index and reports the number there through
 * the latest callback. Its padding puts that item in the middle row, and snap flinging makes it
 * stop on whole rows.
 */
package ui.components

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** Hours (0-23) and minutes (0-59) wheels; the number in a wheel's middle row is its value. */
@Composable
fun TimerDurationPicker(
    hours: Int,
    minutes: Int,
    onHoursChange: (Int) -> Unit,
    onMinutesChange: (Int) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both lists start at 0, so a wheel's index equals its number: index 7 reports 7.
        NumberWheel("Hours", (0..23).toList(), hours, onHoursChange)
        Text("h", style = MaterialTheme.typography.titleMedium)
        NumberWheel("Minutes", (0..59).toList(), minutes, onMinutesChange)
        Text("m", style = MaterialTheme.typography.titleMedium)
    }
}

@Composable
private fun NumberWheel(label: String, numbers: List<Int>, selected: Int, onChange: (Int) -> Unit) {
    val listState = rememberLazyListState()
    // Lets the running effect call the newest callback without restarting, since a restart would
    // scroll the wheel back to selected.
    val currentOnChange by rememberUpdatedState(onChange)
    // Starts at the given value, then reports each number that scrolls into the middle row.
    LaunchedEffect(listState) {
        // selected is read only here because the effect is keyed on listState alone, so a later
        // value from the caller does not move the wheel. Collection begins only once this call
        // returns, so the first report is the number scrolled to.
        scrollToIndexCoroutine(listState, numbers, selected)
        snapshotFlow { listState.firstVisibleItemIndex }.collect { currentOnChange(numbers[it]) }
    }
    // Three 48 dp rows; the padding of one row above and below puts the first visible item in the middle.
    LazyColumn(
        modifier = Modifier.width(64.dp).height(144.dp).semantics { contentDescription = label },
        state = listState,
        contentPadding = PaddingValues(vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        flingBehavior = rememberSnapFlingBehavior(listState),
        content = LazyListBuilder(numbers, selected)
    )
}
