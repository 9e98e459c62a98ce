package app.typing

import descriptors.TypeParameterDescriptor
import erasure.TypeParameterUpperBoundEraser
import builtins.KotlinBuiltIns
import types.KotlinType
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeUtils
import types.Variance

object TypeProjections {

    @JvmStatic
    fun projectType(
        parameter: TypeParameterDescriptor,
        typeAttr: TypeAttributes,
        typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
        erasedUpperBound: KotlinType,
    ): TypeProjection {

        // Non-raw attributes are forced to INFLEXIBLE, so T_STAR is reachable only for raw
        // attributes.
        val effectiveTypeAttr =
            if (typeAttr.isRaw) typeAttr
            else typeAttr.copy(flexibility = JavaTypeFlexibility.INFLEXIBLE)

        return when (effectiveTypeAttr.flexibility) {
            JavaTypeFlexibility.INFLEXIBLE,
            JavaTypeFlexibility.FLEXIBLE ->
                if (parameter.variance().allowsOutPosition) {
                    // With no constructor parameters, TypeUtils builds the projection. Otherwise
                    // the given type is used with OUT variance.
                    if (erasedUpperBound.typeConstructor().parameters.isEmpty()) {
                        TypeUtils.makeStarProjection(parameter, effectiveTypeAttr)
                    } else {
                        return TypeProjectionImpl(erasedUpperBound, Variance.OUT_VARIANCE)
                    }
                } else {
                    // A parameter whose variance does not allow out is projected invariantly onto
                    // the bottom type Nothing.
                    TypeProjectionImpl(KotlinBuiltIns.of(parameter).nothingType(), Variance.INVARIANT)
                }

            // Raw star case: the given type, projected invariantly.
            JavaTypeFlexibility.T_STAR -> {
                return TypeProjectionImpl(erasedUpperBound, Variance.INVARIANT)
            }
        }
    }

}
