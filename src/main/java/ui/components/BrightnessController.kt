package ui.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Window

class BrightnessController(val context: Context) {
    /**
     * Casting requires the context to be an Activity; any other context throws here at
     * construction.
     */
    val window: Window = (context as Activity).window
    var error: BrightnessError? = null
    val canWrite: Boolean

    init {
        // Reading both settings verifies they exist before checking write permission.
        canWrite = try {
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE)
            Settings.System.canWrite(context)
        } catch (e: Settings.SettingNotFoundException) {
            error = BrightnessError.SETTINGS_NOT_FOUND
            false
        } catch (e: Exception) {
            error = BrightnessError.UNKNOWN
            false
        }
    }

    fun openWriteSettings() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent)
    }
}
