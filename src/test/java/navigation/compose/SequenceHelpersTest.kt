/*
 * Checks three sequence helpers through toList: NavIterableWrapper over a sequence, a LongArray
 * and an iterator factory, TransformingSequence applying its function anew on every pass, and
 * SequenceIteratorRef yielding the wrapped sequence's elements.
 */
package navigation.compose

import org.junit.Assert.assertEquals
import org.junit.Test

class SequenceHelpersTest {
    @Test
    fun navIterableWrapperIteratesEachKindOfSource() {
        assertEquals(listOf(1, 2), NavIterableWrapper(sequenceOf(1, 2), 0).toList())
        assertEquals(listOf(1L, 2L), NavIterableWrapper(longArrayOf(1, 2), 3).toList())
        assertEquals(
            listOf(IndexedValue(0, "a"), IndexedValue(1, "b")),
            NavIterableWrapper({ listOf("a", "b").iterator() }, 6).toList()
        )
    }

    @Test
    fun transformingSequenceMapsAgainOnEachIteration() {
        val sequence = TransformingSequence(sequenceOf(1, 2)) { (it as Int) * 10 }
        assertEquals(listOf(10, 20), sequence.toList())
        assertEquals(listOf(10, 20), sequence.toList())
    }

    @Test
    fun sequenceIteratorRefReturnsTheSequenceIterator() {
        assertEquals(listOf("x", "y"), SequenceIteratorRef(sequenceOf("x", "y")).asSequence().toList())
    }
}
