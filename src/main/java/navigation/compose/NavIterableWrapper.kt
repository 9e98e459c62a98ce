/*
 * Wraps a sequence, an array, a primitive array or an iterator-producing lambda as an Iterable,
 * choosing the cast by caseId on every iterator() call.
 */
package navigation.compose

class NavIterableWrapper(@JvmField val value: Any?, @JvmField val caseId: Int) : Iterable<Any?> {


    override fun iterator(): Iterator<Any?> {
        return when (caseId) {
            0 -> (value as Sequence<*>).iterator()
            1 -> (value as Array<*>).iterator()

            // Primitive elements come out boxed.
            2 -> (value as IntArray).iterator()
            3 -> (value as LongArray).iterator()
            4 -> (value as FloatArray).iterator()
            5 -> (value as DoubleArray).iterator()
            else -> ((value as () -> Any?).invoke() as Iterator<*>).withIndex()
        }
    }
}
