/*
 * Holds the app's colour constants and wraps screens in a Material 3 theme whose primary and
 * secondary colours come from the two accents, in both dark and light mode. AppColors passes the
 * main accent on to Java code such as the dialog buttons, which use it as their container colour.
 */
package com.smarttoolsdev.screenlightlamp.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The lamp colours offered after white on the home screen, warm to cool.
val LampColor1 = Color(0xFFFFE0B2)
val LampColor2 = Color(0xFFFFB74D)
val LampColor3 = Color(0xFFFF8A65)
val LampColor4 = Color(0xFFE57373)
val LampColor5 = Color(0xFFF06292)
val LampColor6 = Color(0xFFBA68C8)
val LampColor7 = Color(0xFF7986CB)
val LampColor8 = Color(0xFF4FC3F7)
val LampColor9 = Color(0xFF81C784)

val AccentPrimary = Color(0xFFFF9800)
val AccentSecondary = Color(0xFFFF5722)

/**
 * The accent under the names the screens use. The Java callers read accent as a packed colour
 * value (Color.value), the form Compose passes colours in.
 */
object AppColors {
    // toLong keeps all 64 bits of the unsigned value, so the number ButtonSlot passes as a
    // button's container colour is exactly AccentPrimary.
    @JvmField val accent: Long = AccentPrimary.value.toLong()
    val premiumAccent = AccentPrimary
}

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (isSystemInDarkTheme()) {
            darkColorScheme(primary = AccentPrimary, secondary = AccentSecondary)
        } else {
            lightColorScheme(primary = AccentPrimary, secondary = AccentSecondary)
        },
        content = content
    )
}
