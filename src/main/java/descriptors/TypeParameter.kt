package descriptors

import lookup.TypeLookup
import types.BaseType
import types.VarianceKind

/** A declared type parameter (kotlin-reflect's TypeParameterDescriptor), handed in by the caller. */
interface TypeParameter {
    fun variance(): VarianceKind

    /** The type that `*` stands for in this parameter's place. */
    fun starProjectionType(): BaseType

    /** The built-in types of the module that declares this parameter. */
    fun lookup(): TypeLookup
}
