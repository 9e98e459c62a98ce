/*
 * Checks that CoroutineScopeCloseable cancels its job when closed, and that ViewModelFactory
 * builds the requested ViewModel class from empty extras.
 */
package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.Job
import org.junit.Assert.assertTrue
import org.junit.Test

class ScopeTest {
    class Plain : ViewModel()

    @Test
    fun closingTheScopeCancelsItsJob() {
        val job = Job()
        CoroutineScopeCloseable(job).close()
        assertTrue(job.isCancelled)
    }

    @Test
    fun viewModelFactoryBuildsTheRequestedClass() {
        assertTrue(ViewModelFactory.create(Plain::class, CreationExtras.Empty) is Plain)
    }
}
