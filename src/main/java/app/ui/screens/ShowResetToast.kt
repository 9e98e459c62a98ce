/*
 * Shows a fixed brightness-reset toast through ToastUtils whenever the state reads true. It never
 * clears that state itself.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.State
import app.util.ToastUtils

fun ShowResetToast(context: Context, showResetToastState: State<Boolean>) {
    if (showResetToastState.value) {
        ToastUtils.show(0, context, "Brightness reset to visible level")
    }
}
