/*
 * Applies the brightness held by the settings view model to a window. One run updates isDimmed,
 * clears the helper's status, clamps the value and writes it into the window's layout parameters.
 * If any of that throws, the status becomes WINDOW_BRIGHTNESS_FAILED. The body has no suspension
 * point, so each run completes in a single pass.
 */
package app.ui.screens;

import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.MutableState;

import kotlin.ranges.RangesKt;
import kotlin.ResultKt;

import ui.components.BrightnessError;
import ui.components.WriteSettingsHelper;
import app.session.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class BrightnessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SettingsViewModel settingsViewModel;
   public final WriteSettingsHelper windowHolder;
   public final MutableState isDimmed;

   public BrightnessCoroutine(SettingsViewModel settingsViewModel, WriteSettingsHelper windowHolder, MutableState isDimmed, Continuation continuation) {
      super(2, continuation);
      this.settingsViewModel = settingsViewModel;
      this.windowHolder = windowHolder;
      this.isDimmed = isDimmed;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new BrightnessCoroutine(this.settingsViewModel, this.windowHolder, this.isDimmed, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return this.invoke((CoroutineScope)scope, (Continuation)continuation);
   }

   /**
    * Builds a fresh instance through create and runs its body directly, returning Unit rather than
    * a suspension marker.
    */
   public final Object invoke(CoroutineScope scope, Continuation continuation) {
      Unit unit = Unit.INSTANCE;
      ((BrightnessCoroutine)this.create(scope, continuation)).invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine is resumed with a failure result, before any state is touched.
      ResultKt.throwOnFailure(result);
      // Example: a brightness equal to MIN_BRIGHTNESS sets isDimmed to true, and anything above it
      // sets it to false.
      this.isDimmed.setValue(this.settingsViewModel.brightness.getValue().floatValue() <= SettingsViewModel.MIN_BRIGHTNESS);
      float brightness = this.settingsViewModel.brightness.getValue().floatValue();
      Window window = this.windowHolder.window;
      // Status is cleared before each attempt, so a failure from an earlier run does not remain
      // after a later success.
      this.windowHolder.setStatus(null);
      try {
         // Clamp to a visible minimum so the screen never goes fully dark
         float level = RangesKt.coerceIn(brightness, 0.01F, 1.0F);
         // Clamp example: 0 becomes 0.01, 1.5 becomes 1.0 and 0.4 is kept; the edited attributes
         // only take effect once passed back through setAttributes.
         WindowManager.LayoutParams attributes = window.getAttributes();
         attributes.screenBrightness = level;
         window.setAttributes(attributes);
      } catch (Exception e) {
         // Any exception, including one from setAttributes, ends here with this status set and is
         // not rethrown.
         this.windowHolder.setStatus(BrightnessError.WINDOW_BRIGHTNESS_FAILED);
         e.printStackTrace();
      }

      return Unit.INSTANCE;
   }
}
