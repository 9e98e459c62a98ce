/*
 * Shows the timer cancellation question in a window dialog. The dialog's content is
 * PermissionSurface's timer variant, built with the cancel and dismiss callbacks, and the body
 * below lays out the text and the two buttons.
 */
package ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ui.components.PermissionSurface

/** The timer cancellation dialog: PermissionSurface's timer variant, cancelling on its first action. */
@Composable
fun TimerCancellationDialog(onDismiss: () -> Unit, onCancel: () -> Unit) {
    // A back press or an outside tap requests dismissal through onDismiss, so leaving the dialog
    // that way keeps the timer running.
    Dialog(onDismiss, content = rememberComposableLambda(433429149, true, PermissionSurface(onCancel, onDismiss, 1)) as @Composable () -> Unit)
}

/** The dialog's content (TimerCancellationDialogContent): onCancel stops the timer, onDismiss keeps it. */
@Composable
fun TimerCancellationDialogBody(onCancel: () -> Unit, onDismiss: () -> Unit) {
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Cancel the timer?", style = MaterialTheme.typography.headlineSmall)
        Text("The timer stops and the screen will not be dimmed.", style = MaterialTheme.typography.bodyMedium)
        // Arrangement.End packs both buttons to the right, with Keep Running first and Cancel
        // Timer at the far edge.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text("Keep Running") }
            TextButton(onClick = onCancel) { Text("Cancel Timer") }
        }
    }
}
