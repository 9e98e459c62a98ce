/*
 * Models types as constructors with parameters, plus projections that pair a type with a variance.
 * TypeUtils.makeStarProjection joins them: it takes a parameter's star-projection type and picks
 * the projection's variance from how the attributes say the type is used.
 */
package types

import app.typing.TypeAttributes
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor

/**
 * The kinds of type that app.typing works on, named as kotlin-reflect names them (KotlinType,
 * SimpleType, TypeConstructor, TypeUsage, Variance, TypeProjection, TypeUtils); the caller that
 * resolves types hands them in.
 */
interface KotlinType {
    fun typeConstructor(): TypeConstructor
}

interface SimpleType : KotlinType

interface TypeConstructor {
    val parameters: List<TypeParameterDescriptor>

    /** The declared class or type parameter behind this constructor, or null when there is none. */
    fun classifier(): ClassifierDescriptor?
}

/** How a type is used where it is read: as a supertype or anywhere else. */
enum class TypeUsage { SUPERTYPE, COMMON }

/** Which way a projected type may flow; only IN_VARIANCE forbids the out position. */
enum class Variance(val allowsOutPosition: Boolean) {
    /**
     * Both variances that makeStarProjection can yield, INVARIANT and OUT_VARIANCE, carry true
     * here, so a star projection it builds always allows the out position.
     */
    INVARIANT(true),
    IN_VARIANCE(false),
    OUT_VARIANCE(true),
}

/** A type argument: a type with the variance it is projected with. */
interface TypeProjection

class TypeProjectionImpl(val type: KotlinType, val variance: Variance) : TypeProjection

object TypeUtils {
    /**
     * The star projection of [parameter]: its star-projection type with OUT variance, or
     * invariant where the type is used as a supertype.
     */
    @JvmStatic
    fun makeStarProjection(parameter: TypeParameterDescriptor, attributes: TypeAttributes): TypeProjection =
        TypeProjectionImpl(
            parameter.starProjectionType(),
            if (attributes.howThisTypeIsUsed == TypeUsage.SUPERTYPE) Variance.INVARIANT else Variance.OUT_VARIANCE
        )
}
