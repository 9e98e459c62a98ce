package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button labels of the settings rows and cards, wrapped under their keys by ComposableSingletons2. */
object SettingsLambdas {
    // Premium-active card: refresh the purchase state
    @JvmField val lambdaNeg1859474624: @Composable RowScope.() -> Unit = { Text("Refresh") }
    // Privacy options row
    @JvmField val lambda1363689379: @Composable RowScope.() -> Unit = { Text("Manage") }
    // Tutorial row (ButtonSlot variant 6)
    @JvmField val lambdaNeg1917332898: @Composable RowScope.() -> Unit = { Text("Show") }
    // Support and share row
    @JvmField val lambdaNeg1046511299: @Composable RowScope.() -> Unit = { Text("Share") }
    // Privacy policy row
    @JvmField val lambdaNeg175689700: @Composable RowScope.() -> Unit = { Text("View") }
}
