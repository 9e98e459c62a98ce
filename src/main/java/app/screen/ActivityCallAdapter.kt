package app.screen

import com.smarttoolsdev.screenlightlamp.MainActivity

class ActivityCallAdapter(
    private val activity: MainActivity,
    private val callableId: Int
) : () -> Any {
    override fun invoke(): Any {
        // Id 0 gives settingsViewModel and 1 gives scenesViewModel; any other id falls through to
        // timerViewModel.
        return when (callableId) {
            0 -> activity.settingsViewModel
            1 -> activity.scenesViewModel
            else -> activity.timerViewModel
        }
    }
}
