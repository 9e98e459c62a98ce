/*
 * One call turns a type parameter and its usage attributes into a single KotlinType;
 * JavaTypeResolver hands out the instance.
 */
package erasure

import app.typing.TypeAttributes
import descriptors.TypeParameterDescriptor
import types.KotlinType

/** Computes the erased upper bound of a type parameter under the given attributes (as kotlin-reflect's eraser does). */
interface TypeParameterUpperBoundEraser {
    fun erase(parameter: TypeParameterDescriptor, attributes: TypeAttributes): KotlinType
}
