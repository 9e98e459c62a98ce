/*
 * Holds every argument of one PresetsScreen call so that exact call can be run again. The untyped
 * invoke unboxes the composer and flags and forwards them to the typed invoke. The typed invoke
 * calls PresetsScreen with the stored values and the adjusted saved flags.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ads.AdManager;
import app.analytics.AnalyticsManager;
import app.billing2.PurchaseManager;
import app.session.ScenesViewModel;
import app.session.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that reruns PresetsScreen with the arguments captured on the first call.
 */
public final class PresetsRecomposeLambda implements Function2 {
   public final ScenesViewModel scenesViewModel;
   public final SettingsViewModel settingsViewModel;
   public final PurchaseManager purchaseManager;
   public final AdManager adManager;
   public final AnalyticsManager analyticsManager;
   public final Function0 onNavigateToHome;
   /**
    * Typed as Modifier.Companion, so a rerun always passes the plain empty Modifier.
    */
   public final Modifier.Companion modifier;
   /**
    * These are the flags from the original call. The typed invoke reuses them on every rerun and
    * ignores the changedFlags it receives.
    */
   public final int changed;

   public PresetsRecomposeLambda(ScenesViewModel scenesViewModel, SettingsViewModel settingsViewModel, PurchaseManager purchaseManager, AdManager adManager, AnalyticsManager analyticsManager, Function0 onNavigateToHome, Modifier.Companion modifier, int changed) {
      this.scenesViewModel = scenesViewModel;
      this.settingsViewModel = settingsViewModel;
      this.purchaseManager = purchaseManager;
      this.adManager = adManager;
      this.analyticsManager = analyticsManager;
      this.onNavigateToHome = onNavigateToHome;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // This casts to Integer, not Number as the other lambdas do, so a non-Integer argument
      // throws ClassCastException.
      this.invoke((Composer)composer, ((Integer)changedFlags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changedFlags) {
      // Adding bit 0 to the saved flags forces the rerun instead of letting it skip.
      PresetsScreenKt.PresetsScreen(this.scenesViewModel, this.settingsViewModel, this.purchaseManager, this.adManager, this.analyticsManager, this.onNavigateToHome, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
   }
}
