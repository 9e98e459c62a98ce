package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Base class for bottom navigation entries, where each subclass exposes one INSTANCE holding
 * route, label and icon.
 */
public abstract class NavItem {
    // Bottom navigation entries in display order.
    // The holder builds the list on first use: built in NavItem's own initialiser, a tab class
    // loaded first would still have a null INSTANCE there.
    public static final class Tabs {
        public static final List<NavItem> ITEMS = CollectionsKt.listOf(new NavItem[]{HomeTab.INSTANCE, TimerTab.INSTANCE, PresetsTab.INSTANCE, SettingsTab.INSTANCE});
    }
    public final ImageVector icon;
    public final String label;
    public final String route;

    public NavItem(String route, String label, ImageVector icon) {
        this.route = route;
        this.label = label;
        this.icon = icon;
    }
}
