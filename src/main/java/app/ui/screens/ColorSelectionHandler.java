/*
 * Applies a picked color: it stores the color as the view model's overlay color, records its list
 * position in a float state, and then sets the expanded state to false.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;

import java.util.List;

import app.session.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorSelectionHandler implements Function1 {
    public final MutableFloatState $selectedIndex;
    public final MutableState $expanded$delegate;
    public final List $colors;
    public final SettingsViewModel settingsViewModel;

    public ColorSelectionHandler(SettingsViewModel settingsViewModel, MutableFloatState selectedIndex, MutableState expanded, List colors) {
        this.settingsViewModel = settingsViewModel;
        this.$colors = colors;
        this.$selectedIndex = selectedIndex;
        this.$expanded$delegate = expanded;
    }

    @Override
    public final Object invoke(Object value) {
        Color color = (Color) value;
        this.settingsViewModel.getOverlayColor().setValue(color);
        // indexOf returns the first match, so picking B from [A, B, C] stores 1.0. A color that is
        // not in the list gives -1, which keeps the old index while the color is still applied.
        int index = this.$colors.indexOf(color);
        if (index >= 0) {
            this.$selectedIndex.setFloatValue(index);
        }
        this.$expanded$delegate.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
