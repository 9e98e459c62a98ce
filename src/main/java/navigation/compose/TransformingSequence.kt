package navigation.compose

class TransformingSequence(@JvmField val source: Sequence<*>, @JvmField val transformer: ((Any?) -> Any?)) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        // Each call builds a new iterator over source; nothing is cached here.
        return object : Iterator<Any?> {
            val iterator = source.iterator()

            override fun next(): Any? = transformer(iterator.next())

            override fun hasNext(): Boolean = iterator.hasNext()
        }
    }
}
