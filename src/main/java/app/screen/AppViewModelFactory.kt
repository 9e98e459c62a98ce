/*
 * Builds a TimerViewModel or a ScenesViewModel for ViewModelProvider and passes each the same
 * SettingsViewModel. The id given at construction decides which of the two this factory can build.
 */
package app.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AppViewModelFactory(
    private val settingsViewModel: app.session.SettingsViewModel,
    private val callableId: Int
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Id 0 can build only TimerViewModel. Any other id, such as 1 or -1, builds only
        // ScenesViewModel.
        return when (callableId) {
            0 -> {
                // isAssignableFrom passes when the requested class is TimerViewModel or one of its
                // supertypes, so asking an id-0 factory for ScenesViewModel throws.
                if (modelClass.isAssignableFrom(app.session.TimerViewModel::class.java)) {
                    app.session.TimerViewModel(settingsViewModel) as T
                } else {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
            }

            else -> {
                if (modelClass.isAssignableFrom(app.session.ScenesViewModel::class.java)) {
                    app.session.ScenesViewModel(settingsViewModel) as T
                } else {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
            }
        }
    }
}
