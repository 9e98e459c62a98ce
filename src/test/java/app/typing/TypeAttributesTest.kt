package app.typing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import types.UsageKind

class TypeAttributesTest {
    @Test
    fun equalityAndHashIgnoreVisitedTypeParameters() {
        val attrs = TypeAttributes(UsageKind.COMMON, visitedTypes = setOf("T"))
        assertEquals(TypeAttributes(UsageKind.COMMON), attrs)
        assertEquals(TypeAttributes(UsageKind.COMMON).hashCode(), attrs.hashCode())
        assertNotEquals(attrs, attrs.copy(isRaw = true))
        assertNotEquals(attrs, attrs.copy(flexibility = TypeFlexibility.FLEXIBLE))
        assertNotEquals(attrs, attrs.copy(howThisTypeIsUsed = UsageKind.SUPERTYPE))
    }

    @Test
    fun printsAsJavaTypeAttributesWithVisitedTypeParameters() {
        assertEquals(
            "JavaTypeAttributes(howThisTypeIsUsed=SUPERTYPE, flexibility=INFLEXIBLE, isRaw=true, " +
                "isForAnnotationParameter=false, visitedTypeParameters=[T], defaultType=null)",
            TypeAttributes(UsageKind.SUPERTYPE, isRaw = true, visitedTypes = setOf("T")).toString()
        )
    }

    @Test
    fun rawTypePrefixerMarksTheRenderedName() {
        assertEquals("(raw) List", RawTypePrefixer("List"))
    }
}
