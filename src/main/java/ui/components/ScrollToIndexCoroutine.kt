package ui.components

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToIndexCoroutine(
    listState: LazyListState,
    numbers: List<Int>,
    target: Int
) {
    // indexOf picks the first match, so duplicates scroll to the earliest one.
    val index = numbers.indexOf(target)

    // A target missing from the list gives -1, which scrollToItem rejects; the list stays put.
    if (index >= 0) listState.scrollToItem(index)

}
