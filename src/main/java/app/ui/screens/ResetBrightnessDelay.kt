/*
 * Waits 500 ms and then sets the trigger to zero. A count of zero or less returns at once without
 * waiting.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

 suspend fun ResetBrightnessDelay(brightnessResetTrigger: MutableIntState) {
    if (brightnessResetTrigger.intValue > 0) {
        delay(500)
        brightnessResetTrigger.intValue = 0
    }
}
