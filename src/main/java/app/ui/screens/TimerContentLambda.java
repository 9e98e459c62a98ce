/*
 * Supplies the body of the timer screen for either orientation: variant 0 renders the portrait
 * layout and any other value the landscape one. Each pass reads the hours and minutes states,
 * remembers a setter for each and an ExtendedTimerAdAction for the rewarded ad, asks adManager
 * whether a rewarded ad is ready, and hands everything to TimerComponents. The setters and ad
 * action live in the composer's remembered slots, so they survive recomposition instead of being
 * rebuilt on every pass.
 */
package app.ui.screens;

import android.app.Activity;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import ads.AdManager;
import app.analytics.AnalyticsManager;
import app.session.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimerContentLambda implements Function2 {
   /**
    * 0 selects invokePortrait; every other value selects invokeLandscape.
    */
   public final int variant;
   public final List presets;
   public final List extendedPresets;
   public final boolean extendedUnlocked;
   public final Function1 onSelectPreset;
   public final AdManager adManager;
   public final Activity activity;
   public final SettingsViewModel settingsViewModel;
   public final AnalyticsManager analyticsManager;
   public final PaddingValues contentPadding;
   /**
    * Read on each pass and written through the remembered IntStateSetter instances passed down as
    * change callbacks.
    */
   public final MutableIntState hours;
   public final MutableIntState minutes;
   /**
    * Handed only to the ExtendedTimerAdAction; this class never reads it.
    */
   public final MutableState successDialogState;

   public TimerContentLambda(List presets, List extendedPresets, boolean extendedUnlocked, Function1 onSelectPreset, AdManager adManager, Activity activity, SettingsViewModel settingsViewModel, AnalyticsManager analyticsManager, PaddingValues contentPadding, MutableIntState hours, MutableIntState minutes, MutableState successDialogState, int variant) {
      this.variant = variant;
      this.presets = presets;
      this.extendedPresets = extendedPresets;
      this.extendedUnlocked = extendedUnlocked;
      this.onSelectPreset = onSelectPreset;
      this.adManager = adManager;
      this.activity = activity;
      this.settingsViewModel = settingsViewModel;
      this.analyticsManager = analyticsManager;
      this.contentPadding = contentPadding;
      this.hours = hours;
      this.minutes = minutes;
      this.successDialogState = successDialogState;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // The arguments are unboxed before dispatch, so changed must be a Number.
      switch (this.variant) {
         case 0:
            this.invokePortrait((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
         default:
            this.invokeLandscape((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
      }
   }

   public void invokeLandscape(Composer composer, int changed) {
      // When the low two bits of changed are 2 and the composer is skipping, the whole layout is
      // skipped and the previous output kept.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-734947153, changed, -1, "com.example.screenlightlamp.ui.screens.TimerScreen.<anonymous>.<anonymous> (TimerScreen.kt:134)");
         }

         // Reading the int states here, inside composition, ties this body to them, so writes
         // through the setters make it run again.
         int hoursValue = this.hours.getIntValue();
         int minutesValue = this.minutes.getIntValue();
         // Both setter groups share one key and the composer tells them apart by position, so
         // their order must stay fixed. Each setter is built only when its slot is empty and is
         // reused after that.
         composer.startReplaceGroup(5004770);
         Object hoursSetter = composer.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         if (hoursSetter == companion.getEmpty()) {
            // Landscape uses setter codes 2 and 3, where portrait uses 0 and 1.
            hoursSetter = new IntStateSetter(this.hours, 2);
            composer.updateRememberedValue(hoursSetter);
         }

         Function1 onHoursChange = (Function1) hoursSetter;
         composer.endReplaceGroup();
         composer.startReplaceGroup(5004770);
         Object minutesSetter = composer.rememberedValue();
         if (minutesSetter == companion.getEmpty()) {
            minutesSetter = new IntStateSetter(this.minutes, 3);
            composer.updateRememberedValue(minutesSetter);
         }

         Function1 onMinutesChange = (Function1) minutesSetter;
         composer.endReplaceGroup();
         // The ad action is rebuilt whenever one of its inputs changes
         composer.startReplaceGroup(-1224400529);
         // The bitwise | makes every changedInstance call run, so each of the four inputs is
         // compared and its new value recorded; || would stop at the first change.
         // successDialogState is not among them and does not trigger a rebuild by itself.
         boolean inputsChanged = composer.changedInstance(this.adManager) | composer.changedInstance(this.activity) | composer.changedInstance(this.settingsViewModel) | composer.changedInstance(this.analyticsManager);
         Object watchAdAction = composer.rememberedValue();
         if (inputsChanged || watchAdAction == companion.getEmpty()) {
            // Variant 1 is the landscape form of the ad action; portrait builds variant 0.
            watchAdAction = new ExtendedTimerAdAction(this.adManager, this.activity, this.settingsViewModel, this.analyticsManager, this.successDialogState, 1);
            composer.updateRememberedValue(watchAdAction);
         }

         Function0 onWatchAd = (Function0) watchAdAction;
         composer.endReplaceGroup();
         // Read directly on every pass that runs this body; it is not remembered.
         boolean rewardedReady = this.adManager.isRewardedReady();
         TimerComponents.LandscapeTimerContent(this.presets, this.extendedPresets, this.extendedUnlocked, hoursValue, minutesValue, onHoursChange, onMinutesChange, this.onSelectPreset, onWatchAd, rewardedReady, this.contentPadding, composer, 1769526, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
   }

   /**
    * Same steps as invokeLandscape, with setter codes 0 and 1, ad action variant 0 and the
    * portrait layout.
    */
   public void invokePortrait(Composer composer, int changed) {
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1507989104, changed, -1, "com.example.screenlightlamp.ui.screens.TimerScreen.<anonymous>.<anonymous> (TimerScreen.kt:119)");
         }

         int hoursValue = this.hours.getIntValue();
         int minutesValue = this.minutes.getIntValue();
         composer.startReplaceGroup(5004770);
         Object hoursSetter = composer.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         if (hoursSetter == companion.getEmpty()) {
            hoursSetter = new IntStateSetter(this.hours, 0);
            composer.updateRememberedValue(hoursSetter);
         }

         Function1 onHoursChange = (Function1) hoursSetter;
         composer.endReplaceGroup();
         composer.startReplaceGroup(5004770);
         Object minutesSetter = composer.rememberedValue();
         if (minutesSetter == companion.getEmpty()) {
            minutesSetter = new IntStateSetter(this.minutes, 1);
            composer.updateRememberedValue(minutesSetter);
         }

         Function1 onMinutesChange = (Function1) minutesSetter;
         composer.endReplaceGroup();
         // The ad action is rebuilt whenever one of its inputs changes
         composer.startReplaceGroup(-1224400529);
         // As in landscape, all four inputs are compared and recorded before deciding whether to
         // rebuild.
         boolean inputsChanged = composer.changedInstance(this.adManager) | composer.changedInstance(this.activity) | composer.changedInstance(this.settingsViewModel) | composer.changedInstance(this.analyticsManager);
         Object watchAdAction = composer.rememberedValue();
         if (inputsChanged || watchAdAction == companion.getEmpty()) {
            watchAdAction = new ExtendedTimerAdAction(this.adManager, this.activity, this.settingsViewModel, this.analyticsManager, this.successDialogState, 0);
            composer.updateRememberedValue(watchAdAction);
         }

         Function0 onWatchAd = (Function0) watchAdAction;
         composer.endReplaceGroup();
         boolean rewardedReady = this.adManager.isRewardedReady();
         // Hours and minutes go in as plain ints read at the start of this pass; the layout gets
         // new values when this body recomposes.
         TimerComponents.PortraitTimerContent(this.presets, this.extendedPresets, this.extendedUnlocked, hoursValue, minutesValue, onHoursChange, onMinutesChange, this.onSelectPreset, onWatchAd, rewardedReady, this.contentPadding, composer, 1769526, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
   }
}
