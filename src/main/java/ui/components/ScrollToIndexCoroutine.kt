package ui.components

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToIndexCoroutine(
    listState: LazyListState,
    numbers: List<Int>,
    target: Int
) {
    // indexOf picks the first match, so duplicates scroll to the earliest one.
    val index = numbers.indexOf(target)

    listState.scrollToItem(index)

}
