/*
 * Checks that Quadruple behaves as a data class: equal values give equal objects and hash codes, a
 * change in the fourth value breaks equality, and toString names all four fields.
 */
package ui.components

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class QuadrupleTest {
    @Test
    fun comparesHashesAndPrintsAllFourValues() {
        val quadruple = Quadruple("a", "b", true, false)
        assertEquals(Quadruple("a", "b", true, false), quadruple)
        assertEquals(Quadruple("a", "b", true, false).hashCode(), quadruple.hashCode())
        assertNotEquals(Quadruple("a", "b", true, true), quadruple)
        assertEquals("Quadruple(first=a, second=b, third=true, fourth=false)", quadruple.toString())
    }
}
