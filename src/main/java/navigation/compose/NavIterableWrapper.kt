package navigation.compose

import E4.b_2
import E4.k_2

/**
 * Adapts value to Iterable. caseId decides the cast, so a mismatched pair throws
 * ClassCastException.
 */
class NavIterableWrapper(@JvmField val value: Any?, @JvmField val caseId: Int) : Iterable<Any?> {


    override fun iterator(): Iterator<Any?> {
        return when (caseId) {
            0 -> (value as k_2<*>).iterator()
            1 -> (value as Array<*>).iterator()

            2 -> (value as IntArray).iterator()
            3 -> (value as LongArray).iterator()
            4 -> (value as FloatArray).iterator()
            5 -> (value as DoubleArray).iterator()
            else -> b_2((value as () -> Any?).invoke() as Iterator<*>)
        }
    }
}
