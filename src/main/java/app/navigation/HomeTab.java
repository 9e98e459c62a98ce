/*
 * Defines the home bottom-navigation entry as a single shared instance, with route "home", label
 * "Light" and the light-mode icon.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LightModeKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class HomeTab extends NavItem {
    /**
     * ScreenLaunchJob compares routes against this route.
     */
    public static final HomeTab INSTANCE = new HomeTab("home", "Light", LightModeKt.getLightMode(Icons.INSTANCE.getDefault()));

    public HomeTab(String route, String label, ImageVector icon) {
        super(route, label, icon);
    }
}
