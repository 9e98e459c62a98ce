package app.util

import android.content.Context
import android.content.res.Configuration
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

object ToastUtils {
    /** kind is the toast length: 0 short, 1 long. */
    fun show(kind: Int, context: Context, text: String) {
        Toast.makeText(context, text, kind).show()
    }

    /** Shows landscape in landscape orientation, otherwise portrait. */
    @Composable
    fun AdaptiveLayout(portrait: @Composable () -> Unit, landscape: @Composable () -> Unit) {
        if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape()
        } else {
            portrait()
        }
    }
}
