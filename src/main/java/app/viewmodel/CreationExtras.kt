/*
 * A typed key/value bag handed to view model factories. Each key carries its value's type, and
 * subclasses decide how get reads the shared map.
 */
package app.viewmodel

/**
 * Extra information handed to a view model factory when it creates a view model.
 */
sealed class CreationExtras {
    /**
     * Key/value map used as storage for this collection of extras.
     */
    internal val extras = mutableMapOf<Key<*>, Any?>()

    /**
     * Returns the element associated with the given [key].
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * Key for the elements of [CreationExtras]. [T] is the type of the element associated with it.
     */
    interface Key<T>

    /**
     * Only the map contents count, so two subclasses holding the same entries compare equal.
     */
    override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras
    override fun hashCode() = extras.hashCode()
    override fun toString(): String = "CreationExtras(extras=$extras)"
}
