/*
 * Checks that SettingsViewModel clamps and persists brightness and the keep-awake flag, and how a
 * granted temporary premium is persisted and expires. Persistence is shown by building a fresh
 * view model on the same Application and reading its restored values.
 */
package app.session

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsManager
import app.ui.screens.RewardGrantAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun brightnessIsClampedPersistedAndRestored() {
        val vm = SettingsViewModel(app)
        // Values above 1 are clamped to 1.
        vm.setBrightness(2f, false)
        assertEquals(1f, vm.brightness.floatValue)
        // The floor depends on the second argument: 0.05 when it is false and 0.01 when it is
        // true.
        vm.setBrightness(0f, false)
        assertEquals(0.05f, vm.brightness.floatValue)
        vm.setBrightness(0f, true)
        assertEquals(0.01f, vm.brightness.floatValue)
        vm.setBrightness(0.4f, false)
        // Brightness is stored in the "app_prefs" preferences under "saved_brightness".
        assertEquals(0.4f, app.getSharedPreferences("app_prefs", 0).getFloat("saved_brightness", 0f))
        assertEquals(0.4f, SettingsViewModel(app).brightness.floatValue)
    }

    @Test
    fun keepAwakeIsPersistedAndRestored() {
        SettingsViewModel(app).setKeepScreenOn(false)
        assertFalse(SettingsViewModel(app).keepAwakeEnabled.value)
    }

    @Test
    fun grantedRewardIsPersistedRestoredAndEndsAfterItsTime() {
        val vm = SettingsViewModel(app)
        val granted = mutableStateOf(false)
        // The grant action is built and then invoked at once; it sets both the passed state and
        // the view model's flag.
        RewardGrantAction(vm, AnalyticsManager(), granted, 0)()
        assertTrue(granted.value && vm.tempPremiumActive.value)
        val restored = SettingsViewModel(app)
        assertTrue(restored.tempPremiumActive.value)
        // Just after the grant, 29 whole minutes remain, and 30 minutes of looper time end the
        // premium below.
        assertEquals(29L, restored.getTempPremiumMinutesLeft())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        // The expiry reaches both the granting instance and the restored one.
        assertFalse(vm.tempPremiumActive.value || restored.tempPremiumActive.value)
        // A view model built after expiry reads the stored premium as inactive.
        assertFalse(SettingsViewModel(app).tempPremiumActive.value)
    }
}
