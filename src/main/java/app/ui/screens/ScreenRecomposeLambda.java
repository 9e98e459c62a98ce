/*
 * Captures every argument of one screen call so that invoke can pass them back to the same screen
 * with a fresh Composer. Each constructor fixes kind: 0 calls SettingsScreen, 1 calls MainScreen
 * and 2 calls HomeScreen. Fields a kind does not use stay null or 0. model and callback are typed
 * loosely and cast back in the matching branch. In each branch, the stored changed flags get bit 0
 * set before being passed on.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import ads.AdManager;
import app.billing2.PurchaseManager;
import app.analytics.AnalyticsManager;
import app.session.SettingsViewModel;
import app.session.TimerViewModel;
import com.smarttoolsdev.screenlightlamp.MainActivity;
import kotlin.Unit;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts a screen composable when its recompose scope is invalidated.
 */
public final class ScreenRecomposeLambda implements Function2 {
    public final int kind;
    public final SettingsViewModel settings;
    public final AnalyticsManager analyticsManager;
    public final AdManager adManager;
    /**
     * Holds the PurchaseManager for kind 0, the MainActivity for kind 1 and null for kind 2. If an
     * object of another type were stored, the cast in invoke would throw ClassCastException.
     */
    public final Object model;
    public final Function0 action;
    /**
     * Holds a Function0 for kind 0 and a Function1 for kind 1, and is cast to that type in invoke.
     */
    public final Function callback;
    /**
     * These are the flags from the call being restarted. invoke ORs in 1 each time and does not
     * change the stored value.
     */
    public final int changed;
    // Kind 2 only.
    public SettingsViewModel settingsViewModel;
    public final TimerViewModel viewModel;
    /**
     * Only kind 2 sets this from its argument; the other constructors set 0.
     */
    public final int defaults;

    /**
     * Kind 0: model must be a PurchaseManager and callback a Function0, because invoke casts them
     * back to those types.
     */
    public ScreenRecomposeLambda(SettingsViewModel settings, AnalyticsManager analyticsManager, AdManager adManager, PurchaseManager purchaseManager, Function0 action, Function0 callback, int changed) {
        this.kind = 0;
        this.settings = settings;
        this.analyticsManager = analyticsManager;
        this.adManager = adManager;
        this.model = purchaseManager;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
        this.viewModel = null;
        this.defaults = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, stored changed 4 becomes 4 | 1 = 5 before it goes through
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order differs from the constructor's: adManager comes before
                // analyticsManager here.
                SettingsComposables.SettingsScreen(this.settings, this.adManager, this.analyticsManager, (PurchaseManager) this.model, this.action, (Function0) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Number) obj2).intValue();
                Composer composer = (Composer) obj;
                // OR-ing in 1 forces the restarted call to run instead of skipping. defaults goes on
                // untouched.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // settingsViewModel is read here instead of settings, which kind 2 sets to null.
                HomeScreenKt.HomeScreen(this.settingsViewModel, this.viewModel, composer, iUpdateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // This branch serves kind 1 and any other kind value besides 0 and 2.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // MainScreen takes callback before action, the reverse of SettingsScreen's order.
                MainScreenComposables.MainScreen((MainActivity) this.model, this.settings, this.analyticsManager, this.adManager, (Function1) this.callback, this.action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1: model must be the MainActivity and callback a Function1 for the MainScreen restart.
     */
    public ScreenRecomposeLambda(MainActivity activity, SettingsViewModel settings, AnalyticsManager analyticsManager, AdManager adManager, Function1 callback, Function0 action, int changed) {
        this.kind = 1;
        this.model = activity;
        this.settings = settings;
        this.analyticsManager = analyticsManager;
        this.adManager = adManager;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
        this.viewModel = null;
        this.defaults = 0;
    }

    /**
     * Restart block that re-runs HomeScreen with the arguments captured from the previous call.
     * This is kind 2.
     */
    public ScreenRecomposeLambda(SettingsViewModel settingsViewModel, TimerViewModel timerViewModel, int changed, int defaults) {
        // settingsViewModel is assigned only in this constructor, so it is null for kinds 0 and 1.
        this.kind = 2;
        this.settings = null;
        this.analyticsManager = null;
        this.adManager = null;
        this.action = null;
        this.callback = null;
        this.settingsViewModel = settingsViewModel;
        this.model = null;
        this.viewModel = timerViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }
}
