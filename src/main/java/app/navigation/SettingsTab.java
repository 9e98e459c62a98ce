/*
 * Defines the settings bottom-navigation entry as one shared instance, with route "settings",
 * label "Settings" and the settings icon.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SettingsTab extends NavItem {
    /**
     * Last entry in NavItem.Tabs.ITEMS.
     */
    public static final SettingsTab INSTANCE = new SettingsTab("settings", "Settings", SettingsKt.getSettings(Icons.INSTANCE.getDefault()));

    public SettingsTab(String route, String label, ImageVector icon) {
        super(route, label, icon);
    }
}
