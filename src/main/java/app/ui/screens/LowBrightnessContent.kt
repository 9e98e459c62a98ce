/*
 * Draws a rounded, translucent black card with white text that tells the user the screen is dimmed
 * and how to restore it. It extends AnimatedVisibilityScope, so it can only be called inside an
 * animated-visibility block, though it uses nothing from that scope itself.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.LowBrightnessContent() {
    // Modifier order matters here: the 100dp bottom padding comes before the background, so it
    // lifts the card above the bottom edge. The 16dp padding comes after the background, so it
    // spaces the text inside the card.
    Column(
        modifier = Modifier
            .padding(bottom = 100.dp)
            .background(
                color = Color.Black.copy(alpha = 0.7f),
                shape = MaterialTheme.shapes.medium
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Low Brightness",
            color = Color.White,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = "Triple double-tap to reset brightness",
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
