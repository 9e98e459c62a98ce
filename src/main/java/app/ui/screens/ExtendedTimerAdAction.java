/*
 * Click action that shows a rewarded ad and routes the reward to a RewardGrantAction built from
 * the same view model, analytics manager and success dialog state. Readiness is checked before the
 * activity, showRewarded runs only when both pass, and a new reward action is built on every
 * click.
 */
package app.ui.screens;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import ads.AdManager;
import app.analytics.AnalyticsManager;
import app.session.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both variants behave identically. TimerContentLambda passes 0 from portrait and 1 from
 * landscape.
 */
public final class ExtendedTimerAdAction implements Function0 {
   /**
    * Only selects a switch branch; any value other than 0 falls to the default branch.
    */
   public final int variant;
   public final AdManager adManager;
   public final Activity activity;
   public final SettingsViewModel viewModel;
   public final AnalyticsManager analyticsManager;
   public final MutableState successDialogState;

   /**
    * variant comes last in the argument list, though it is stored first.
    */
   public ExtendedTimerAdAction(AdManager adManager, Activity activity, SettingsViewModel viewModel, AnalyticsManager analyticsManager, MutableState successDialogState, int variant) {
      this.variant = variant;
      this.adManager = adManager;
      this.activity = activity;
      this.viewModel = viewModel;
      this.analyticsManager = analyticsManager;
      this.successDialogState = successDialogState;
   }

   // Shows a rewarded ad only when one is loaded and an activity is available
   @Override
   public final Object invoke() {
      // When no ad is ready or the activity is null, the call does nothing and returns without any
      // signal to the caller.
      switch (this.variant) {
         case 0:
            // Ad readiness is asked on every click, even when the activity turns out to be null.
            if (this.adManager.isRewardedReady()) {
               Activity activity = this.activity;
               if (activity != null) {
                  // Reward handling always uses RewardGrantAction variant 2, whatever this
                  // callback's own variant is.
                  this.adManager.showRewarded(activity, new RewardGrantAction(this.viewModel, this.analyticsManager, this.successDialogState, 2));
               }
            }

            return Unit.INSTANCE;
         default:
            // Same steps as case 0, including the reward variant 2.
            if (this.adManager.isRewardedReady()) {
               Activity activity = this.activity;
               if (activity != null) {
                  this.adManager.showRewarded(activity, new RewardGrantAction(this.viewModel, this.analyticsManager, this.successDialogState, 2));
               }
            }

            return Unit.INSTANCE;
      }
   }
}
