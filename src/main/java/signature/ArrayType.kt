/*
 * Descriptor for an array type, holding its element's descriptor.
 */
package signature

class ArrayType(val elementType: TypeDescriptor) : TypeDescriptor()
