package app.typing

import descriptors.TypeParameter
import erasure.TypeParameterUpperBoundEraser
import lookup.TypeLookup
import types.BaseType
import types.Projection
import types.SimpleProjection
import types.TypeUtil
import types.VarianceKind

object TypeProjections {

    @JvmStatic
    fun projectType(
        type: TypeParameter,
        typeAttr: TypeAttributes,
        typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
        typeParameter: BaseType,
    ): Projection {

        // Non-raw attributes are forced to INFLEXIBLE, so T_STAR is reachable only for raw
        // attributes.
        val effectiveTypeAttr =
            if (typeAttr.isRaw) typeAttr
            else typeAttr.copy(flexibility = TypeFlexibility.INFLEXIBLE)

        return when (effectiveTypeAttr.flexibility) {
            TypeFlexibility.INFLEXIBLE,
            TypeFlexibility.FLEXIBLE ->
                if (type.variance().allowsOut) {
                    // With no constructor parameters, TypeUtil builds the projection. Otherwise
                    // the given type is used with OUT variance.
                    if (typeParameter.typeConstructor().parameters.isEmpty()) {
                        TypeUtil.makeProjection(type, effectiveTypeAttr)
                    } else {
                        val variance = VarianceKind.OUT_VARIANCE
                        return SimpleProjection(typeParameter, variance)
                    }
                } else {
                    // A parameter whose variance does not allow out is projected invariantly onto
                    // its lookup fallback type.
                    val variance = VarianceKind.INVARIANT

                    val upperBound = TypeLookup.of(type).fallbackType()

                    SimpleProjection(upperBound, variance)
                }

            // Raw star case: the given type, projected invariantly.
            TypeFlexibility.T_STAR -> {
                val variance = VarianceKind.INVARIANT
                return SimpleProjection(typeParameter, variance)
            }
        }
    }

}
