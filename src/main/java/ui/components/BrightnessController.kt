/*
 * Checks when it is built whether the system brightness settings can be read and written, and
 * keeps any failure as a BrightnessError that Compose can observe. Callers turn that status into a
 * dialog flag, launch the permission coroutine in their own scope, or send the user to the system
 * page. The composables here only lay out content and route every dismissal to the caller's cancel
 * or deny callback.
 */
package ui.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.session.TimerViewModel
import app.ui.screens.CheckPermissionCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Why the brightness could not be read or set; the brightness error dialog tells it. */
enum class BrightnessError { SETTINGS_NOT_FOUND, UNKNOWN, WINDOW_BRIGHTNESS_FAILED }

/** The brightness and write-settings helper; this file's composables are its dialogs. */
class WriteSettingsHelper(val context: Context) {
    /**
     * Read once at construction; the cast throws ClassCastException unless context is an Activity,
     * so the helper must be built from one.
     */
    @JvmField
    val window: Window = (context as Activity).window
    /** A snapshot state, so Home sees when the brightness coroutine records a failure. */
    var status: BrightnessError? by mutableStateOf(null)
    /**
     * True only when both settings were readable and the system lets this app write settings; any
     * exception in init leaves it false.
     */
    @JvmField
    val canWrite: Boolean

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so status already
     * exists here; moving its declaration below this block would reset a recorded error to null.
     */
    init {
        // Reading both settings verifies they exist before checking write permission.
        canWrite = try {
            // The values read are thrown away. Example: a device that has SCREEN_BRIGHTNESS but
            // not SCREEN_BRIGHTNESS_MODE passes this read, throws on the next, records
            // SETTINGS_NOT_FOUND and leaves canWrite false.
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE)
            Settings.System.canWrite(context)
        } catch (e: Settings.SettingNotFoundException) {
            status = BrightnessError.SETTINGS_NOT_FOUND
            false
        } catch (e: Exception) {
            status = BrightnessError.UNKNOWN
            false
        }
    }

    /**
     * The package: URI opens this app's own entry on the write-settings screen, and starting it
     * from the Activity context needs no new-task flag.
     */
    fun openWriteSettings() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent)
    }

    /** Shows the brightness error dialog while a status is recorded. */
    fun refresh(context: Context, showDialog: MutableState<Boolean>) {
        // Depends only on status: null hides the dialog and any error shows it, so calling this
        // again after status is cleared closes it.
        showDialog.value = status != null
    }

    /** Asks for the permission when it is missing and starts the timer toasts (CheckPermissionCoroutine). */
    fun checkPermission(context: Context, showDialog: MutableState<Boolean>, timerViewModel: TimerViewModel?, scope: CoroutineScope) {
        // Returns at once; the coroutine runs in, and is cancelled with, the caller's scope, and
        // the view model it receives may be null.
        scope.launch(block = CheckPermissionCoroutine(this, timerViewModel, showDialog, scope, context, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Hands the window's brightness back to the system setting. */
    fun restore() {
        // The changed attributes must be assigned back, because the window applies layout
        // parameters only when they are set.
        val attributes = window.attributes
        attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        window.attributes = attributes
    }
}

/** The brightness error dialog for a status. */
@Composable
fun BrightnessErrorDialog(status: BrightnessError, onDismiss: () -> Unit, onOpenSettings: () -> Unit, onCancel: () -> Unit) {
    // With no else branch, a new BrightnessError constant will not compile until it has a message
    // here.
    val message = when (status) {
        BrightnessError.SETTINGS_NOT_FOUND -> "This device does not report its brightness settings."
        BrightnessError.UNKNOWN -> "The brightness settings could not be read."
        BrightnessError.WINDOW_BRIGHTNESS_FAILED -> "The screen brightness could not be changed."
    }
    // The surface gets a close button and Cancel, and its Open Settings button calls
    // onOpenSettings.
    Dialog(onDismissRequest = onDismiss) {
        (BrightnessErrorSurface("Brightness", message, onDismiss, true, onOpenSettings, true, onCancel) as @Composable () -> Unit)()
    }
}

/** Inside BrightnessErrorSurface: title with a close button when dismissible, message, buttons. */
@Composable
fun BrightnessErrorContent(
    title: String,
    message: String,
    onDismiss: () -> Unit,
    dismissible: Boolean,
    onConfirm: () -> Unit,
    showCancel: Boolean,
    onCancel: () -> Unit,
) {
    Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The title's weight of 1f fills the row and pushes the close button to the right edge.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text = title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            if (dismissible) {
                IconButton(onClick = onDismiss) { Icon(Icons.Default.Close, contentDescription = "Close") }
            }
        }
        Text(text = message, style = MaterialTheme.typography.bodyMedium)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            if (showCancel) {
                TextButton(onClick = onCancel) { Text("Cancel") }
            }
            TextButton(onClick = onConfirm) { Text("Open Settings") }
        }
    }
}

/** The write-settings permission dialog (PermissionDialog). */
@Composable
fun PermissionDialog(onGrant: () -> Unit, onDeny: () -> Unit) {
    // Any dismissal calls onDeny, the same outcome as pressing Not now.
    Dialog(onDismissRequest = onDeny) {
        (PermissionSurface(onGrant, onDeny, 0) as @Composable () -> Unit)()
    }
}

/** Inside PermissionSurface: why the permission is asked for, and its buttons. */
@Composable
fun PermissionDialogContent(onGrant: () -> Unit, onDeny: () -> Unit) {
    Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(text = "Permission needed", style = MaterialTheme.typography.titleLarge)
        Text(text = "To set the screen brightness, allow this app to modify system settings.", style = MaterialTheme.typography.bodyMedium)
        ActionButtons(onGrant, onDeny)
    }
}

/**
 * Not now calls onDeny and Open Settings calls onGrant, both kept at the right edge.
 */
@Composable
fun ActionButtons(onGrant: () -> Unit, onDeny: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onDeny) { Text("Not now") }
        TextButton(onClick = onGrant) { Text("Open Settings") }
    }
}
