/*
 * An extras bag whose map can be seeded from another instance; values are read back by key with an
 * unchecked cast.
 */
package app.viewmodel

/**
 * [MutableCreationExtras] is an implementation of [CreationExtras] backed by
 * its own map.
 */
class MutableCreationExtras() : CreationExtras() {

    /**
     * Creates [CreationExtras] with initial values from [initialExtras].
     */
    constructor(
        initialExtras: CreationExtras
    ) : this() {
        // Copies the entries into this object's own map, so later puts on either side don't show
        // in the other. The values themselves are shared.
        extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }
}
