package signature

/** A JVM type in a signature: an [ObjectType] or an [ArrayType]. */
sealed class TypeDescriptor
