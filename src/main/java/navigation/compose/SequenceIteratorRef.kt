package navigation.compose

import E4.k_2

/**
 * Stateless reference that returns the sequence's own iterator. Whether each call is fresh depends
 * on p1.
 */
object SequenceIteratorRef : ((k_2<*>) -> Iterator<Any?>) {
    override fun invoke(p1: k_2<*>): Iterator<Any?> {
        return p1.iterator()
    }
}
