/*
 * Descriptor for an object type, identified by its internal name.
 */
package signature

class ObjectType(val internalName: String) : TypeDescriptor()
