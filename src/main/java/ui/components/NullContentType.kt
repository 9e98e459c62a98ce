package ui.components

// Content type of a lazy item: reads the item at the index, but gives no distinct type.
internal fun NullContentType(items: List<*>): (index: Int) -> Any? = { index ->
    items[index]
    null
}
