/*
 * What TypeConstructor.classifier returns; defaultType gives its type as a SimpleType.
 */
package descriptors

import types.SimpleType

/** A declared class or type parameter (kotlin-reflect's ClassifierDescriptor). */
interface ClassifierDescriptor {
    fun defaultType(): SimpleType
}
