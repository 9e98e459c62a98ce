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
public final class ActivityCallback implements Function0 {
   public final int variant;
   public final AdManager consentManager;
   public final Activity activity;
   public final SettingsViewModel uiState;
   public final AnalyticsManager actionsHandler;
   public final MutableState state;

   public ActivityCallback(AdManager consentManager, Activity activity, SettingsViewModel uiState, AnalyticsManager actionsHandler, MutableState state, int variant) {
      this.variant = variant;
      this.consentManager = consentManager;
      this.activity = activity;
      this.uiState = uiState;
      this.actionsHandler = actionsHandler;
      this.state = state;
   }

   // Shows a rewarded ad only when one is loaded and an activity is available
   @Override
   public final Object invoke() {
      // When no ad is ready or the activity is null, the call does nothing and returns without any
      // signal to the caller.
      switch (this.variant) {
         case 0:
            if (this.consentManager.isRewardedReady()) {
               Activity activity = this.activity;
               if (activity != null) {
                  // Reward handling always uses RewardGrantAction variant 2, whatever this
                  // callback's own variant is.
                  this.consentManager.showRewarded(activity, new RewardGrantAction(this.uiState, this.actionsHandler, this.state, 2));
               }
            }

            return Unit.INSTANCE;
         default:
            if (this.consentManager.isRewardedReady()) {
               Activity activity = this.activity;
               if (activity != null) {
                  this.consentManager.showRewarded(activity, new RewardGrantAction(this.uiState, this.actionsHandler, this.state, 2));
               }
            }

            return Unit.INSTANCE;
      }
   }
}
