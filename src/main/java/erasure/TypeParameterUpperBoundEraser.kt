package erasure

import app.typing.TypeAttributes
import descriptors.TypeParameter
import types.BaseType

/** Computes the erased upper bound of a type parameter under the given attributes. */
interface TypeParameterUpperBoundEraser {
    fun erase(parameter: TypeParameter, attributes: TypeAttributes): BaseType
}
