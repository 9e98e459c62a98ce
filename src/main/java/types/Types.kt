package types

import app.typing.TypeAttributes
import descriptors.TypeParameter

/**
 * The kinds of type that app.typing works on (kotlin-reflect's KotlinType, SimpleType, TypeConstructor and
 * ClassifierDescriptor); the caller that resolves types hands them in.
 */
interface BaseType {
    fun typeConstructor(): ClassifierSource
}

interface PlainType : BaseType

interface ClassifierSource {
    val parameters: List<TypeParameter>

    /** The declared class or type parameter behind this constructor, or null when there is none. */
    fun classifier(): Classifier?
}

interface Classifier {
    fun defaultType(): PlainType
}

/** How a type is used where it is read: as a supertype or anywhere else. */
enum class UsageKind { SUPERTYPE, COMMON }

/** Which way a projected type may flow; only IN_VARIANCE forbids the out position. */
enum class VarianceKind(val allowsOut: Boolean) {
    INVARIANT(true),
    IN_VARIANCE(false),
    OUT_VARIANCE(true),
}

/** A type argument: a type with the variance it is projected with. */
interface Projection

class SimpleProjection(val type: BaseType, val variance: VarianceKind) : Projection

object TypeUtil {
    /**
     * The star projection of [parameter]: its star-projection type with OUT variance, or
     * invariant where the type is used as a supertype.
     */
    @JvmStatic
    fun makeProjection(parameter: TypeParameter, attributes: TypeAttributes): Projection =
        SimpleProjection(
            parameter.starProjectionType(),
            if (attributes.howThisTypeIsUsed == UsageKind.SUPERTYPE) VarianceKind.INVARIANT else VarianceKind.OUT_VARIANCE
        )
}
