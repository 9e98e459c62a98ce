/*
 * Shows a fixed cancellation toast through ToastUtils.show, with 0 as its first argument.
 */
package app.ui.screens

import android.content.Context

suspend fun TimerCancelledLogger(context: Context) {
    app.util.ToastUtils.show(0, context, "Timer cancelled")
}
