/*
 * Composable content slot for navigation entries, chosen by mode. Mode 0 draws the item's icon and
 * mode 1 its label for the bottom bar. Mode 2 draws the icon and any other mode the label, in the
 * theme's small body style, for the side rail. Each branch reads the composer and changed flags,
 * skips the whole group when allowed, and otherwise draws inside an optional trace event.
 */
package ui.components;

import ui.interop.IconKt;
import androidx.compose.material3.MaterialTheme;
import ui.interop.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.navigation.NavItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Icon and label content of the bottom bar (modes 0, 1) and the side rail (modes 2, 3)
public final class NavBarContentLambda implements Function2 {

    /**
     * Fixed at construction and selects the branch on every call, so a different slot needs a new
     * instance.
     */
    public final int mode;
    public final NavItem item;

    public NavBarContentLambda(NavItem item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    /**
     * The composer calls this with itself and the changed flags as a boxed int; every branch
     * returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // When the low two bits of the flags equal 2 and the composer reports it may
                    // skip, the previous output is kept and the body does not run.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // A trace event starts only while tracing is running, and the end below
                        // uses the same check, so start and end stay paired.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(475072533, changed, -1,
                                    "com.example.screenlightlamp.ui.components.BottomNavigationBar.<anonymous>.<anonymous>.<anonymous> (BottomNav.kt:39)");
                        }
                        // The label doubles as the icon's content description, so accessibility
                        // services read the same text the bar shows.
                        IconKt.Icon_ww6aTOc(this.item.icon, this.item.label, null, 0L, composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-37445838, changed, -1,
                                    "com.example.screenlightlamp.ui.components.BottomNavigationBar.<anonymous>.<anonymous>.<anonymous> (BottomNav.kt:43)");
                        }
                        // Only the label text is passed; every other parameter keeps its default.
                        TextKt.Text__4IGK_g(this.item.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 0, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1014583263, changed, -1,
                                    "com.example.screenlightlamp.ui.components.SideNav.<anonymous>.<anonymous>.<anonymous> (BottomNav.kt:72)");
                        }
                        // Same icon call as mode 0; only the trace key differs, so rail and bar
                        // can be told apart in traces.
                        IconKt.Icon_ww6aTOc(this.item.icon, this.item.label, null, 0L, composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Mode 3, and any value not matched above, draws the rail label.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1378878050, changed, -1,
                                    "com.example.screenlightlamp.ui.components.SideNav.<anonymous>.<anonymous>.<anonymous> (BottomNav.kt:76)");
                        }
                        // Unlike mode 1, a style is passed here: the theme's bodySmall typography,
                        // read through the composer so it follows the current theme.
                        TextKt.Text__4IGK_g(this.item.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null,
                                MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall(),
                                composer, 0, 0, 65534);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
