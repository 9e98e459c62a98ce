/*
 * Hides the tutorial and stores that choice, so the next construction keeps it hidden.
 */
package app.session

import androidx.core.content.edit

class TutorialDismiss(private val viewModel: SettingsViewModel) {
    operator fun invoke() {
        viewModel.getPrefs().edit { putBoolean("show_tutorial", false) }
        viewModel._tutorialVisible.value = false
    }
}
