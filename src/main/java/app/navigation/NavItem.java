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
    public static final List ITEMS = CollectionsKt.listOf(new NavItem[]{HomeTab.INSTANCE, TimerTab.INSTANCE, PresetsTab.INSTANCE, SettingsTab.INSTANCE});
    public final ImageVector icon;
    public final String label;
    public final String route;

    public NavItem(String route, String label, ImageVector icon) {
        this.route = route;
        this.label = label;
        this.icon = icon;
    }
}
