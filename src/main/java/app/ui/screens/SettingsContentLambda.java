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
public final class SettingsContentLambda implements Function2 {
   public final ScenesViewModel repository;
   public final SettingsViewModel stateHolder;
   public final PurchaseManager viewModel;
   public final AdManager consentManager;
   public final AnalyticsManager actions;
   public final Function0 onBack;
   public final Modifier.Companion modifier;
   public final int changed;

   public SettingsContentLambda(ScenesViewModel repository, SettingsViewModel stateHolder, PurchaseManager viewModel, AdManager consentManager, AnalyticsManager actions, Function0 onBack, Modifier.Companion modifier, int changed) {
      this.repository = repository;
      this.stateHolder = stateHolder;
      this.viewModel = viewModel;
      this.consentManager = consentManager;
      this.actions = actions;
      this.onBack = onBack;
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
      PresetsScreenKt.PresetsScreen(this.repository, this.stateHolder, this.viewModel, this.consentManager, this.actions, this.onBack, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
   }
}
