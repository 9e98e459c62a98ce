package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button labels of the settings rows and cards. */
object SettingsButtonLabels {
    // Premium-active card: refresh the purchase state
    @JvmField val refreshLabel: @Composable RowScope.() -> Unit = { Text("Refresh") }
    // Privacy options row
    @JvmField val manageLabel: @Composable RowScope.() -> Unit = { Text("Manage") }
    // Tutorial row (ButtonSlot variant 6)
    @JvmField val showLabel: @Composable RowScope.() -> Unit = { Text("Show") }
    // Support and share row
    @JvmField val shareLabel: @Composable RowScope.() -> Unit = { Text("Share") }
    // Privacy policy row
    @JvmField val viewLabel: @Composable RowScope.() -> Unit = { Text("View") }
}
