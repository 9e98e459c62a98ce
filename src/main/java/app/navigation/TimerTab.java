/*
 * Defines the timer bottom-navigation entry as one shared instance, with route "timer", label
 * "Timer" and the timer icon.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.TimerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class TimerTab extends NavItem {
    /**
     * Second entry in NavItem.Tabs.ITEMS.
     */
    public static final TimerTab INSTANCE = new TimerTab("timer", "Timer", TimerKt.getTimer(Icons.INSTANCE.getDefault()));

    public TimerTab(String route, String label, ImageVector icon) {
        super(route, label, icon);
    }
}
