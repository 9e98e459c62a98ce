/*
 * Tests MutableCreationExtras and ViewModelInitializerFactory. A copy of the extras keeps the same
 * entries and compares equal to the original. The factory builds a view model through the
 * initializer registered for its class, running that initializer with the extras as receiver. For
 * a class with no initializer, the factory throws IllegalArgumentException with a message that
 * ends in the class name.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ViewModelInitializerFactoryTest {
    class Named(val name: String?) : ViewModel()
    class Other : ViewModel()

    /**
     * An anonymous key, told apart by identity, that the initializers read back from the extras.
     */
    private val nameKey = object : CreationExtras.Key<String> {}

    @Test
    fun mutableExtrasCopyTheInitialValues() {
        val initial = MutableCreationExtras().apply { extras[nameKey] = "lamp" }
        val copy = MutableCreationExtras(initial)
        assertEquals("lamp", copy[nameKey])
        assertEquals(initial, copy)
    }

    @Test
    fun createsTheMatchingViewModelFromTheExtras() {
        val factory = ViewModelInitializerFactory(ViewModelInitializer(Named::class) { Named(this[nameKey]) })
        val extras = MutableCreationExtras().apply { extras[nameKey] = "lamp" }
        assertEquals("lamp", factory.create(Named::class.java, extras).name)
    }

    @Test
    fun rejectsAClassWithoutInitializer() {
        val factory = ViewModelInitializerFactory(ViewModelInitializer(Named::class) { Named(null) })
        val error = assertThrows(IllegalArgumentException::class.java) {
            factory.create(Other::class.java, MutableCreationExtras())
        }
        // Other is nested in the test class, so the name at the end of the message includes the
        // enclosing class.
        assertTrue(error.message!!.endsWith("ViewModelInitializerFactoryTest.Other"))
    }
}
