/*
 * Shows a full-width ColorPicker whose color callback is a ColorSelectionHandler built from the
 * view model, items, selectedIndex and menuExpanded, remembered so recompositions reuse one
 * handler.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.session.SettingsViewModel
import ui.components.ColorPicker

@Composable
fun HomeListContent(
    viewModel: SettingsViewModel,
    items: List<Any>,
    selectedIndex: MutableFloatState,
    menuExpanded: MutableState<Boolean>
) {
    // initialHue is always 0f, whatever value selectedIndex currently holds.
    ColorPicker(
        selectedColor = remember(viewModel, items, selectedIndex) {
            // The handler object is cast to (Color) -> Unit to serve as the callback, and it is
            // rebuilt only when viewModel, items or selectedIndex change.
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
