/*
 * Immutable description of how a Java type is used, varied through copy, as DeferredComputation
 * does for defaultType and isRaw. The secondary constructor fixes flexibility to INFLEXIBLE and
 * defaultType to null.
 */
package app.typing

import types.SimpleType
import types.TypeUsage

data class TypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility,
    val isRaw: Boolean,
    val isForAnnotationParameter: Boolean,
    val visitedTypeParameters: Set<*>?,
    val defaultType: SimpleType?
) {
    /**
     * A body property, so it is not a component, and copy recomputes it from
     * visitedTypeParameters.
     */
    val visitedTypes: Set<*>? = visitedTypeParameters

    constructor(
        howThisTypeIsUsed: TypeUsage,
        isRaw: Boolean = false,
        isForAnnotationParameter: Boolean = false,
        visitedTypes: Set<*>? = null
    ) : this(
        howThisTypeIsUsed = howThisTypeIsUsed,
        flexibility = JavaTypeFlexibility.INFLEXIBLE,
        isRaw = isRaw,
        isForAnnotationParameter = isForAnnotationParameter,
        visitedTypeParameters = visitedTypes,
        defaultType = null
    )

    // Visited type parameters are left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (other !is TypeAttributes) {
            return false
        }
        // howThisTypeIsUsed and flexibility are compared by identity, defaultType by equals.
        return other.defaultType == defaultType &&
            other.howThisTypeIsUsed === howThisTypeIsUsed &&
            other.flexibility === flexibility &&
            other.isRaw == isRaw &&
            other.isForAnnotationParameter == isForAnnotationParameter
    }

    override fun hashCode(): Int {
        val defaultTypeHash = defaultType?.hashCode() ?: 0
        // Each later step adds 31 times the running result plus a field's hash, which multiplies
        // the result by 32 first. Example with all hashes 0, a null defaultType and isRaw true: 0,
        // 0, then 1, then 1 + 31 = 32.
        var result = howThisTypeIsUsed.hashCode() + 31 * defaultTypeHash + defaultTypeHash
        result += flexibility.hashCode() + 31 * result
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }

    override fun toString(): String =
        "JavaTypeAttributes(howThisTypeIsUsed=$howThisTypeIsUsed, flexibility=$flexibility, isRaw=$isRaw" +
            ", isForAnnotationParameter=$isForAnnotationParameter, visitedTypeParameters=$visitedTypeParameters, defaultType=$defaultType)"
}
