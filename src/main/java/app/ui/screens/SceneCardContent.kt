/*
 * Renders one card from a Scene and three flags fixed at construction, and the caller invokes the
 * instance inside a ColumnScope. Each call first builds a brush from scene.colors, then lays out a
 * full-size Box. The flags are read only while composing: highlighted and dimmed together gate the
 * badge, and active gates the second text line.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.session.Scene

/**
 * Scene card content: horizontal gradient background, an optional badge
 * at the top end, and the scene name with an optional "Active" label.
 * Animated scenes use all of their colors, other scenes a two-stop gradient.
 */
class SceneCardContent(
    val scene: Scene,
    val highlighted: Boolean,
    val dimmed: Boolean,
    val active: Boolean
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // For a non-animated scene with colors [red, green, blue], the stops become [red, blue].
        // With a single color, both stops are that color, giving a flat fill, and first() throws
        // if the list is empty.
        val gradientColors = if (scene.isAnimated) {
            scene.colors
        } else {
            val c = scene.colors
            // The first and the last color are the two stops.
            listOf(
                c.first(),
                c.last()
            )
        }

        // With no start or end given, the gradient spans the full width it is drawn across.
        val brush = Brush.horizontalGradient(gradientColors)

        // Background comes before padding, so the gradient covers the whole card and only the
        // children are inset by 16dp. Both children set their own align, so contentAlignment does
        // not place either of them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Badges
            if (highlighted && !dimmed) {
                // A highlighted card that is also dimmed gets no badge.
                Card(
                    modifier = Modifier
                        .align(Alignment.TopEnd),
                    colors = CardDefaults.cardColors(
                        containerColor = Color(0xFFFF9800).copy(alpha = 0.9f)
                    )
                ) {
                    Text(
                        "✨ Autoselect",
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            // Scene name at bottom
            Column(
                modifier = Modifier.align(Alignment.BottomStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    scene.name,
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
                // Drawn at 80% white, so it reads as secondary to the full-white name.
                if (active) {
                    Text(
                        "Active",
                        color = Color.White.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
