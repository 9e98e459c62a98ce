package lookup

import descriptors.TypeParameter
import types.BaseType

/** Built-in types of a module (kotlin-reflect's KotlinBuiltIns). */
interface TypeLookup {
    /** The bottom type (Nothing), used where no other type fits. */
    fun fallbackType(): BaseType

    companion object {
        @JvmStatic
        fun of(parameter: TypeParameter): TypeLookup = parameter.lookup()
    }
}
