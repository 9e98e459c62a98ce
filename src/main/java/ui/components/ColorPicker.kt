/*
 * Shows a colour wheel whose touches pick a fully bright colour, reports each pick to the caller,
 * and mirrors it in a small swatch. The wheel is drawn as a hue sweep under a white-to-clear
 * radial fade. HueTouchHandler gets the wheel radius in pixels and a callback that updates the
 * remembered swatch colour before passing the colour on.
 */
package ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Any colour from the hue/saturation wheel (HueTouchHandler). The dot below the wheel shows the
 * wheel's colour, at initialHue until the wheel is touched.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ColorPicker(selectedColor: (Color) -> Unit, modifier: Modifier = Modifier, initialHue: Float = 0f) {
    // remember has no key, so a later change of initialHue does not reset the swatch; for example,
    // initialHue 120 starts it at pure green, hsv(120, 1, 1).
    var wheelColor by remember { mutableStateOf(Color.hsv(initialHue, 1f, 1f)) }
    // 100dp is half of the 200dp canvas, so the radius handed to HueTouchHandler matches the edge
    // of the drawn circle; at density 2 it is 200 pixels.
    val radius = with(LocalDensity.current) { 100.dp.toPx() }
    Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Canvas(
            modifier = Modifier.size(200.dp).pointerInteropFilter(onTouchEvent = HueTouchHandler(radius) {
                wheelColor = it
                selectedColor(it)
            }),
        ) {
            // Hue runs clockwise from the right, as HueTouchHandler reads it; white at the centre.
            drawCircle(Brush.sweepGradient(listOf(Color.Red, Color.Yellow, Color.Green, Color.Cyan, Color.Blue, Color.Magenta, Color.Red)))
            drawCircle(Brush.radialGradient(listOf(Color.White, Color.White.copy(alpha = 0f))))
        }
        Box(modifier = Modifier.size(24.dp).background(wheelColor, CircleShape))
    }
}
