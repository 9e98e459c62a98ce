package app.ui.screens;

import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.internal.measurement.V1_2;
import com.google.android.gms.internal.measurement.u1_2;

import ui.components.PermissionStatus;
import ui.components.WriteSettingsHelper;
import app.session.SettingsViewModel;

/**
 * Applies the current brightness to the window once per launch and reports a failure through
 * windowHolder.status.
 */
public final class BrightnessCoroutine extends i3.i_2 implements p3.n_2 {
   public final SettingsViewModel brightnessState;
   public final WriteSettingsHelper windowHolder;
   public final MutableState isDimmed;

   public BrightnessCoroutine(SettingsViewModel brightnessState, WriteSettingsHelper windowHolder, MutableState isDimmed, g3.c_2 continuation) {
      super(2, continuation);
      this.brightnessState = brightnessState;
      this.windowHolder = windowHolder;
      this.isDimmed = isDimmed;
   }

   @Override
   public final g3.c_2 create(Object value, g3.c_2 continuation) {
      return new BrightnessCoroutine(this.brightnessState, this.windowHolder, this.isDimmed, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return this.invoke((H4.A_2)scope, (g3.c_2)continuation);
   }

   /**
    * Builds a fresh copy through create and runs its body at once, before returning.
    */
   public final Object invoke(H4.A_2 scope, g3.c_2 continuation) {
      c3.q unit = c3.q.a;
      ((BrightnessCoroutine)this.create(scope, continuation)).invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      u1_2.y(result);
      // This is set before the window is touched, so the dim flag updates even when the window
      // call fails. For example, 0.05 counts as dimmed and 0.06 does not.
      this.isDimmed.setValue(((Number)this.brightnessState.brightness.getValue()).floatValue() <= 0.05F);
      float brightness = ((Number)this.brightnessState.brightness.getValue()).floatValue();
      Window window = this.windowHolder.window;
      // Cleared first so that a failure from an earlier run does not outlive a later success.
      this.windowHolder.status = null;
      try {
         // Clamp to a visible minimum so the screen never goes fully dark
         float level = V1_2.l(brightness, 0.01F, 1.0F);
         WindowManager.LayoutParams attributes = window.getAttributes();
         attributes.screenBrightness = level;
         window.setAttributes(attributes);
         // FLAG_KEEP_SCREEN_ON
         window.addFlags(128);
      } catch (Exception e) {
         // Any exception, including one from setAttributes or addFlags, ends here with this status
         // set and is not rethrown.
         this.windowHolder.status = PermissionStatus.WINDOW_BRIGHTNESS_FAILED;
         e.printStackTrace();
      }

      return c3.q.a;
   }
}
