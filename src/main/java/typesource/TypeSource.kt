package typesource

/** A type as written in Java source. */
interface TypeSource {
    /** True for a raw use of a generic class, such as `List` without type arguments. */
    fun isRaw(): Boolean
}
