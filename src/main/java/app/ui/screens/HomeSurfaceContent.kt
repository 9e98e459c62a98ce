/*
 * Places a full-width ColorPicker inside a padded, elevated Material Surface and passes it a
 * ColorSelectionHandler, built from the view model, items, selected index and menu state, as the
 * callback for each chosen color.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.session.SettingsViewModel
import ui.components.ColorPicker

@Composable
fun HomeSurfaceContent(
    viewModel: SettingsViewModel,
    items: List<Any>,
    selectedIndex: MutableFloatState,
    menuExpanded: MutableState<Boolean>,
) {
    // Padding follows fillMaxWidth in the chain, and Surface applies the given modifier before
    // drawing its shape, so the visible medium-shaped surface sits 24 dp in from each edge.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        shape = MaterialTheme.shapes.medium,
        tonalElevation = 8.dp
    ) {
        // The handler is remembered per viewModel, items and selectedIndex. A new menuExpanded
        // object alone does not rebuild it. initialHue stays 0f regardless of selectedIndex.
        ColorPicker(
            selectedColor = remember(viewModel, items, selectedIndex) {
                // Cast to (Color) -> Unit so ColorPicker can call it as a plain callback.
                ColorSelectionHandler(
                    viewModel,
                    selectedIndex,
                    menuExpanded,
                    items
                ) as (Color) -> Unit
            },
            modifier = Modifier.fillMaxWidth(),
            initialHue = 0f
        )
    }
}
