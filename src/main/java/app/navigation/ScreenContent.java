/*
 * Restartable composable body that calls AppNavigation again with the controller, view models,
 * managers, tutorial callback and home content it captured. Compose passes a Composer when it
 * recomposes this scope. The captured changed flags go into the call, so AppNavigation gets the
 * same parameter-change information on each restart.
 */
package app.navigation;

import ads.AdManager;
import app.analytics.AnalyticsManager;
import app.billing2.PurchaseManager;
import app.session.ScenesViewModel;
import app.session.SettingsViewModel;
import app.session.TimerViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final NavHostController navController;
    public final SettingsViewModel settingsViewModel;
    public final TimerViewModel timerViewModel;
    public final ScenesViewModel scenesViewModel;
    public final AnalyticsManager analyticsManager;
    public final PurchaseManager purchaseManager;
    public final AdManager adManager;
    public final Function0 onShowTutorial;
    public final ComposableLambda homeContent;
    public final int changedFlags;

    /**
     * Parameter order differs from both the field order and AppNavigation's argument order, so
     * callers must follow this signature.
     */
    public ScreenContent(int changedFlags, AdManager adManager, AnalyticsManager analyticsManager, PurchaseManager purchaseManager, SettingsViewModel settingsViewModel, ScenesViewModel scenesViewModel, TimerViewModel timerViewModel, NavHostController navController, ComposableLambda homeContent, Function0 onShowTutorial) {
        this.navController = navController;
        this.settingsViewModel = settingsViewModel;
        this.timerViewModel = timerViewModel;
        this.scenesViewModel = scenesViewModel;
        this.analyticsManager = analyticsManager;
        this.purchaseManager = purchaseManager;
        this.adManager = adManager;
        this.onShowTutorial = onShowTutorial;
        this.homeContent = homeContent;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is ignored; only the captured flags are passed on.
        Composer composer = (Composer) composerArg;
        // OR-ing 1 sets the lowest changed bit, which Compose treats as a forced call, as it does
        // for restarted scopes; updateChangedFlags then adjusts the flags before AppNavigation
        // receives them.
        AppNavigationKt.AppNavigation(this.navController, this.settingsViewModel, this.timerViewModel, this.scenesViewModel, this.analyticsManager, this.purchaseManager, this.adManager, this.onShowTutorial, this.homeContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
