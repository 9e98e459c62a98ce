package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label of the write-settings grant button, the content SettingsActionsLambda gives the button. */
fun SettingsSwitchLabelLambda(granted: Boolean): @Composable RowScope.() -> Unit =
    { Text(if (granted) "Granted" else "Grant") }
