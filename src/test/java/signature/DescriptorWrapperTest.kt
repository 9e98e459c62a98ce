/*
 * Checks that DescriptorWrapper turns a class's internal name into an "L…;" descriptor but returns
 * a one-character name unchanged.
 */
package signature

import org.junit.Assert.assertEquals
import org.junit.Test

class DescriptorWrapperTest {
    @Test
    fun wrapsOnlyNamesLongerThanOneCharacter() {
        assertEquals("Ljava/lang/String;", DescriptorWrapper("java/lang/String"))
        assertEquals("I", DescriptorWrapper("I"))
    }
}
