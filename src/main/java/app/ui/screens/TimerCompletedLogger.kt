/*
 * Shows a fixed completion toast through ToastUtils.show, with 1 as its first argument.
 */
package app.ui.screens

import android.content.Context

suspend fun TimerCompletedLogger(context: Context) {
    app.util.ToastUtils.show(1, context, "Timer completed \u2013 screen dimmed")
}
