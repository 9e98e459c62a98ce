/*
 * Holds one member signature string; the data class gives value equality.
 */
package signature

data class MemberSignature(val signature: String)
