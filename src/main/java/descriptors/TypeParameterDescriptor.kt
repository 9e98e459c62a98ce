/*
 * Describes a type parameter as TypeConstructor.parameters lists it. TypeUtils.makeStarProjection
 * reads starProjectionType, and the eraser takes a parameter together with TypeAttributes to
 * produce its bound.
 */
package descriptors

import builtins.KotlinBuiltIns
import types.KotlinType
import types.Variance

/** A declared type parameter (kotlin-reflect's TypeParameterDescriptor), handed in by the caller. */
interface TypeParameterDescriptor {
    fun variance(): Variance

    /** The type that `*` stands for in this parameter's place. */
    fun starProjectionType(): KotlinType

    /** The built-in types of the module that declares this parameter. */
    fun builtIns(): KotlinBuiltIns
}
