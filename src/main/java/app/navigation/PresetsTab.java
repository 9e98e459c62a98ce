/*
 * Defines the presets bottom-navigation entry as one shared instance, with route "presets", label
 * "Scenes" and the palette icon.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PaletteKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class PresetsTab extends NavItem {
    /**
     * Third entry in NavItem.Tabs.ITEMS.
     */
    public static final PresetsTab INSTANCE = new PresetsTab("presets", "Scenes", PaletteKt.getPalette(Icons.INSTANCE.getDefault()));

    public PresetsTab(String route, String label, ImageVector icon) {
        super(route, label, icon);
    }
}
