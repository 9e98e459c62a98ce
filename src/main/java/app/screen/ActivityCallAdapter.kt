package app.screen

import com.smarttoolsdev.screenlightlamp.MainActivity

class ActivityCallAdapter(
    private val activity: MainActivity,
    private val callableId: Int
) : () -> Any {
    override fun invoke(): Any {
        // Id 0 gives appViewModel and 1 gives scenesViewModel; any other id falls through to
        // timerViewModel.
        return when (callableId) {
            0 -> activity.appViewModel
            1 -> activity.scenesViewModel
            else -> activity.timerViewModel
        }
    }
}
