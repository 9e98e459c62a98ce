package ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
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
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor1
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor2
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor3
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor4
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor5
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor6
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor7
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor8
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor9

/**
 * Any colour from the hue/saturation wheel (HueTouchHandler), or a lamp colour from the swatches
 * (GridItemsBuilder). The dot beside the wheel shows the wheel's colour, at initialHue until the
 * wheel is touched.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ColorPicker(selectedColor: (Color) -> Unit, modifier: Modifier = Modifier, initialHue: Float = 0f) {
    var wheelColor by remember { mutableStateOf(Color.hsv(initialHue, 1f, 1f)) }
    val swatches = remember { listOf<Any>(Color.White, LampColor1, LampColor2, LampColor3, LampColor4, LampColor5, LampColor6, LampColor7, LampColor8, LampColor9) }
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
        LazyVerticalGrid(columns = GridCells.Adaptive(48.dp), modifier = Modifier.heightIn(max = 160.dp), content = GridItemsBuilder(Mode.Colors, swatches) { selectedColor(it as Color) })
    }
}
