package app.ui.dialogs

import androidx.compose.runtime.Composable
import ui.components.PermissionDialog
import ui.components.BrightnessError
import ui.components.BrightnessErrorDialog

/** Home's name for the brightness error dialog. */
@Composable
fun HomeSurfaceDialog(status: BrightnessError, onDismiss: () -> Unit, onOpenSettings: () -> Unit, onCancel: () -> Unit) =
    BrightnessErrorDialog(status, onDismiss, onOpenSettings, onCancel)

/** Home's name for the write-settings permission dialog: dismiss, then open the system screen. */
@Composable
fun NoticeDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) = PermissionDialog(onConfirm, onDismiss)
