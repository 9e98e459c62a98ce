package typesource

/** A class or type-parameter type as written in Java source (kotlin-reflect's JavaClassifierType). */
interface JavaClassifierType {
    /** True for a raw use of a generic class, such as `List` without type arguments. */
    fun isRaw(): Boolean
}
