package app.session

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun brightnessIsClampedPersistedAndRestored() {
        val vm = SettingsViewModel(app)
        vm.setBrightness(2f, false)
        assertEquals(1f, vm.brightnessAlias.floatValue)
        vm.setBrightness(0f, false)
        assertEquals(0.05f, vm.brightnessAlias.floatValue)
        vm.setBrightness(0f, true)
        assertEquals(0.01f, vm.brightnessAlias.floatValue)
        vm.setBrightness(0.4f, false)
        assertEquals(0.4f, app.getSharedPreferences("app_prefs", 0).getFloat("saved_brightness", 0f))
        assertEquals(0.4f, SettingsViewModel(app).brightnessAlias.floatValue)
    }
}
