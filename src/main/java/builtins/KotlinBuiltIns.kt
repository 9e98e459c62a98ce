/*
 * Exposes a module's built-in types; of reaches them through the given type parameter's own
 * builtIns.
 */
package builtins

import descriptors.TypeParameterDescriptor
import types.KotlinType

/** Built-in types of a module (kotlin-reflect's KotlinBuiltIns). */
interface KotlinBuiltIns {
    /** The bottom type, Nothing. */
    fun nothingType(): KotlinType

    companion object {
        @JvmStatic
        fun of(parameter: TypeParameterDescriptor): KotlinBuiltIns = parameter.builtIns()
    }
}
