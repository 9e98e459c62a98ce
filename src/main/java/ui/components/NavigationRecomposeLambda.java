/*
 * Re-runs a navigation composable from the route and navigation callback it captured. invoke casts
 * the composer once, picks the bar by variant, and passes both stored values with the stored
 * flags. Because the fields are final, each restart shows the route that was held when this object
 * was made.
 */
package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes one of the navigation composables, selected by the variant
public final class NavigationRecomposeLambda implements Function2 {

    /**
     * Variant 0 is the bottom bar and 1 the side nav. Any other value, including an unexpected one,
     * falls to the adaptive navigation.
     */
    public final int variant;
    public final String currentRoute;
    public final Function1 onNavigate;
    /**
     * Example: a stored 2 becomes 2 | 1 = 3 before updateChangedFlags.
     */
    public final int changed;

    public NavigationRecomposeLambda(String currentRoute, Function1 onNavigate, int changed, int variant) {
        this.variant = variant;
        this.currentRoute = currentRoute;
        this.onNavigate = onNavigate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast happens once before the switch, so a non-Composer argument fails with
        // ClassCastException whatever the variant.
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                {
                    // Each branch re-calls its composable with the captured route and callback.
                    // The captured flags with bit 0 set go through updateChangedFlags, and the
                    // second invoke argument is unused.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    BottomNavKt.BottomNavigationBar(currentRoute, onNavigate, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // SideNav takes the same leading arguments as the bottom bar, so one set of
                    // fields serves every variant.
                    BottomNavKt.SideNav(currentRoute, onNavigate, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    BottomNavKt.AdaptiveNavigation(currentRoute, onNavigate, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
