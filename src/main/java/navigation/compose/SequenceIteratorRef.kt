/*
 * A single function object returning the given sequence's iterator.
 */
package navigation.compose

object SequenceIteratorRef : ((Sequence<*>) -> Iterator<Any?>) {
    override fun invoke(p1: Sequence<*>): Iterator<Any?> {
        return p1.iterator()
    }
}
