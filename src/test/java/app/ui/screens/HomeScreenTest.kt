/*
 * Tests HomeScreen's gestures, colour picker, brightness hint, window flags and write-settings
 * prompt in a Compose rule. Each test passes a fresh SettingsViewModel and reads its state or the
 * hosting activity's window. The activity is captured from LocalContext during composition, so it
 * is set only after home() has run.
 */
package app.ui.screens

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.os.Process
import android.provider.Settings
import android.view.WindowManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.session.SettingsViewModel
import app.session.TimerViewModel
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor9
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule val rule = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: Activity

    @Before
    fun deviceHasBrightnessSettings() {
        // Each test starts with manual brightness mode (0) and a stored system brightness.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0)
    }

    /**
     * The optional shown lambda lets a test take HomeScreen out of composition while the host
     * stays.
     */
    private fun home(vm: SettingsViewModel, shown: () -> Boolean = { true }) = rule.setContent {
        activity = LocalContext.current as Activity
        if (shown()) HomeScreen(vm, TimerViewModel(vm))
    }

    /**
     * The window's FLAG_KEEP_SCREEN_ON bit tells whether the screen is held on.
     */
    private fun keepScreenOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test
    fun horizontalDragChangesTheLampColour() {
        val vm = SettingsViewModel(app)
        home(vm)
        // Two full swipes to the right step the overlay colour to LampColor9.
        rule.onAllNodes(isRoot())[0].performTouchInput { repeat(2) { swipeRight() } }
        rule.waitForIdle()
        assertEquals(LampColor9, vm.overlayColor.value)
    }

    @Test
    fun verticalDragSetsBrightnessShownKeptInRangeAndRestored() {
        val vm = SettingsViewModel(app)
        home(vm)
        // Dragging from near the top to the centre gives a brightness between the 0.05 floor and
        // 1.
        rule.onAllNodes(isRoot())[0].performTouchInput { swipeDown(startY = top + 10f, endY = centerY) }
        val half = vm.brightness.floatValue
        assertTrue(half > 0.05f && half < 1f)
        // The label shows brightness as a rounded percentage, for example 0.5 becomes "50%".
        rule.onNodeWithText("${(half * 100).roundToInt()}%").assertIsDisplayed()
        // A drag over the whole height clamps at the 0.05 floor, shown as "5%".
        rule.onAllNodes(isRoot())[0].performTouchInput { swipeDown(startY = top + 10f, endY = bottom - 1f) }
        assertEquals(0.05f, vm.brightness.floatValue)
        rule.onNodeWithText("5%").assertIsDisplayed()
        // One upward swipe may not cover the full range, so two are made to reach 1.
        rule.onAllNodes(isRoot())[0].performTouchInput { swipeUp(startY = bottom - 1f, endY = top + 1f) }
        rule.onAllNodes(isRoot())[0].performTouchInput { swipeUp(startY = bottom - 1f, endY = top + 1f) }
        assertEquals(1f, vm.brightness.floatValue)
        rule.onAllNodes(isRoot())[0].performTouchInput { swipeDown(startY = top + 10f, endY = centerY) }
        // A fresh view model reads back the last dragged value, so gesture changes are persisted.
        assertEquals(vm.brightness.floatValue, SettingsViewModel(app).brightness.floatValue)
    }

    @Test
    fun pickerSetsAnyColour() {
        val vm = SettingsViewModel(app)
        home(vm)
        rule.onNodeWithContentDescription("Pick colour").performClick()
        // The wheel (200 dp) sits below the swatch row (56 dp) and 16 dp of padding: a touch near
        // its right edge picks a saturated red.
        rule.onAllNodes(isRoot())[1].performTouchInput { click(Offset(centerX + 90.dp.toPx(), 172.dp.toPx())) }
        rule.waitForIdle()
        val picked = vm.overlayColor.value
        assertEquals(1f, picked.red, 0.01f)
        assertTrue(picked.green < 0.2f && picked.blue < 0.2f)
        // After a pick only one root is left, so picking a colour closes the dialog.
        assertEquals(1, rule.onAllNodes(isRoot()).fetchSemanticsNodes().size)
    }

    @Test
    fun lowBrightnessHintAndTripleDoubleTapReset() {
        val vm = SettingsViewModel(app)
        // Starting at the 0.05 floor makes the low-brightness hint appear.
        vm.setBrightness(0.05f, false)
        home(vm)
        rule.onNodeWithText("Triple double-tap to reset brightness").assertIsDisplayed()
        rule.onAllNodes(isRoot())[0].performTouchInput {
            repeat(3) {
                doubleClick()
                // The 100 ms gap keeps the three double-taps apart while still counting them as
                // one series.
                advanceEventTime(100)
            }
        }
        rule.waitForIdle()
        assertEquals(1f, vm.brightness.floatValue)
        assertEquals("Brightness reset to visible level", ShadowToast.getTextOfLatestToast())
        // The hint goes away once brightness is back at 1.
        rule.onNodeWithText("Low Brightness").assertDoesNotExist()
    }

    @Test
    fun keepScreenOnFollowsTheSetting() {
        val vm = SettingsViewModel(app)
        // The setting is turned off before composition, and the brightness change later must not
        // bring the flag back.
        vm.setKeepScreenOn(false)
        home(vm)
        vm.setBrightness(0.5f, false)
        rule.waitForIdle()
        assertFalse(keepScreenOn())
        vm.setKeepScreenOn(true)
        rule.waitForIdle()
        assertTrue(keepScreenOn())
    }

    @Test
    fun withoutWriteSettingsTheDialogOpensTheSystemScreen() {
        val appOps = app.getSystemService(AppOpsManager::class.java)
        // MODE_ERRORED denies WRITE_SETTINGS, so HomeScreen asks for the permission.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val vm = SettingsViewModel(app)
        home(vm)
        rule.onNodeWithText("Permission needed").assertIsDisplayed()
        rule.onNodeWithText("Open Settings").performClick()
        // The dialog's button starts the system write-settings screen and then closes the dialog.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        rule.onNodeWithText("Permission needed").assertDoesNotExist()
    }

    @Test
    fun leavingHomeRestoresTheWindowBrightness() {
        val vm = SettingsViewModel(app)
        vm.setBrightness(0.4f, false)
        var shown by mutableStateOf(true)
        home(vm) { shown }
        rule.waitForIdle()
        // While shown, the window brightness follows the view model.
        assertEquals(0.4f, activity.window.attributes.screenBrightness)
        shown = false
        rule.waitForIdle()
        // Leaving composition hands brightness back to the system by setting
        // BRIGHTNESS_OVERRIDE_NONE.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.window.attributes.screenBrightness)
    }
}
