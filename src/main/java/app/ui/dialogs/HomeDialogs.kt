package app.ui.dialogs

import androidx.compose.runtime.Composable
import ui.components.PermissionDialog
import ui.components.PermissionStatus
import ui.components.PermissionStatusContent

/** Home's name for the brightness error dialog. */
@Composable
fun HomeSurfaceDialog(status: PermissionStatus, onDismiss: () -> Unit, onOpenSettings: () -> Unit, onCancel: () -> Unit) =
    PermissionStatusContent(status, onDismiss, onOpenSettings, onCancel)

/** Home's name for the write-settings permission dialog: dismiss, then open the system screen. */
@Composable
fun NoticeDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) = PermissionDialog(onConfirm, onDismiss)
