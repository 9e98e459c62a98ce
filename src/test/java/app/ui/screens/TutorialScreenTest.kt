/*
 * Checks the tutorial against a real SettingsViewModel. Next walks five titled pages, and Done or
 * Skip ends the tutorial through one call to the callback. The hidden state is stored, so a new
 * view model also reads it as hidden. A landscape run checks the same controls in the other
 * layout.
 */
package app.ui.screens

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.session.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TutorialScreenTest {
    @get:Rule val rule = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var done = 0

    private fun show(): SettingsViewModel {
        val viewModel = SettingsViewModel(app)
        // A fresh view model starts with the tutorial showing, as each Robolectric test starts
        // with empty preferences.
        assertTrue(viewModel.tutorialVisible.value)
        rule.setContent { TutorialScreen(viewModel) { done++ } }
        return viewModel
    }

    @Test
    fun nextWalksTheFivePagesAndDoneHidesTheTutorialForGood() {
        val viewModel = show()
        rule.onNodeWithText("Your light").assertIsDisplayed()
        for (title in listOf("Pick a colour", "Scenes", "Sleep timer", "Settings")) {
            rule.onNodeWithText("Next").performClick()
            rule.onNodeWithText(title).assertIsDisplayed()
        }
        // The last page has no Next button, only Done.
        rule.onNodeWithText("Next").assertDoesNotExist()
        rule.onNodeWithText("Done").performClick()
        assertEquals(1, done)
        assertFalse(viewModel.tutorialVisible.value)
        // A new view model reading the same preferences still has the tutorial hidden, so the
        // choice was persisted.
        assertFalse(SettingsViewModel(app).tutorialVisible.value)
    }

    @Test
    fun skipLeavesAtOnce() {
        val viewModel = show()
        rule.onNodeWithText("Skip").performClick()
        assertEquals(1, done)
        assertFalse(viewModel.tutorialVisible.value)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeWalksOnAndSkips() {
        show()
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("Pick a colour").assertIsDisplayed()
        rule.onNodeWithText("Skip").performClick()
        assertEquals(1, done)
    }
}
