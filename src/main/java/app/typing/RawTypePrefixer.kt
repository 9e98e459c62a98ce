package app.typing

import functions.ComposeLambda1

internal object RawTypePrefixer : ComposeLambda1 {
    /**
     * A non-String argument, null included, throws on the cast. For example, "List" becomes "(raw)
     * List".
     */
    override operator fun invoke(type: Any?): Any? {
        return "(raw) " + (type as String)
    }
}
