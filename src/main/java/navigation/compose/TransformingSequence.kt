package navigation.compose

import E4.k_2
import E4.w

class TransformingSequence(@JvmField val source: k_2<*>, @JvmField val transformer: ((Any?) -> Any?)) : k_2<Any?> {
    override fun iterator(): Iterator<Any?> {
        // Each call builds a new iterator through w from this sequence; nothing is cached here.
        return w(this)
    }
}
