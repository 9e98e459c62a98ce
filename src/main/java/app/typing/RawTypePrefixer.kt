/*
 * Prefixes a String with "(raw) "; null or any other type makes the cast throw.
 */
package app.typing

internal object RawTypePrefixer : (Any?) -> Any? {
    override operator fun invoke(type: Any?): Any? {
        return "(raw) " + (type as String)
    }
}
