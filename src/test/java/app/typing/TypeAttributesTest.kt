/*
 * Checks the value semantics of TypeAttributes, which takes part in equality and hashing and which
 * does not, and its printed form. It also checks that RawTypePrefixer marks a rendered name as
 * raw.
 */
package app.typing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import types.TypeUsage

class TypeAttributesTest {
    @Test
    fun equalityAndHashIgnoreVisitedTypeParameters() {
        val attrs = TypeAttributes(TypeUsage.COMMON, visitedTypes = setOf("T"))
        // The visited type set is left out of equals and hashCode, so attributes that differ only
        // in it compare equal.
        assertEquals(TypeAttributes(TypeUsage.COMMON), attrs)
        assertEquals(TypeAttributes(TypeUsage.COMMON).hashCode(), attrs.hashCode())
        assertNotEquals(attrs, attrs.copy(isRaw = true))
        assertNotEquals(attrs, attrs.copy(flexibility = JavaTypeFlexibility.FLEXIBLE))
        assertNotEquals(attrs, attrs.copy(howThisTypeIsUsed = TypeUsage.SUPERTYPE))
    }

    @Test
    fun printsAsJavaTypeAttributesWithVisitedTypeParameters() {
        // toString names the class JavaTypeAttributes and prints every field, including the
        // visited set as visitedTypeParameters.
        assertEquals(
            "JavaTypeAttributes(howThisTypeIsUsed=SUPERTYPE, flexibility=INFLEXIBLE, isRaw=true, " +
                "isForAnnotationParameter=false, visitedTypeParameters=[T], defaultType=null)",
            TypeAttributes(TypeUsage.SUPERTYPE, isRaw = true, visitedTypes = setOf("T")).toString()
        )
    }

    @Test
    fun rawTypePrefixerMarksTheRenderedName() {
        // RawTypePrefixer is called like a function on the name.
        assertEquals("(raw) List", RawTypePrefixer("List"))
    }
}
