/*
 * Two helpers: show makes a platform toast and displays it at once, and AdaptiveLayout calls one
 * of two layouts based on the orientation.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

object ToastUtils {
    /** duration is the toast length: 0 short, 1 long. */
    fun show(duration: Int, context: Context, text: String) {
        Toast.makeText(context, text, duration).show()
    }

    /** Shows landscape in landscape orientation, otherwise portrait. */
    @Composable
    fun AdaptiveLayout(portrait: @Composable () -> Unit, landscape: @Composable () -> Unit) {
        // Reading LocalConfiguration recomposes on rotation, and square or undefined orientation
        // gets portrait.
        if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape()
        } else {
            portrait()
        }
    }
}
