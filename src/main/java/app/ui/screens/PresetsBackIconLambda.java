/*
 * Draws the back-arrow icon for the presets top bar as one shared composable object. The generic
 * invoke unboxes the composer and change flags and hands them to the typed invoke. The typed
 * invoke either skips the group or emits the icon between optional trace start and end calls.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import ui.interop.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared back-arrow icon wrapped by PresetsScreenLambdas.presetsBackLambda. The trace key
 * -2083816618 must match the key there.
 */
public final class PresetsBackIconLambda implements Function2 {
   /**
    * Built once in the static block. The class has no fields, so this one instance serves every
    * caller.
    */
   public static final PresetsBackIconLambda INSTANCE;

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // When the low two bits equal 2 and the composer allows skipping, the icon from the last
      // composition is kept and nothing is emitted.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2083816618, changed, -1, "com.example.screenlightlamp.ui.screens.ComposableSingletons$PresetsScreenKt.lambda$-2083816618.<anonymous> (PresetsScreen.kt:112)");
         }

         // The AutoMirrored icon flips in right-to-left layouts. Default mask 12 leaves modifier
         // and tint at their defaults, so the 0L is ignored.
         IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, composer, 48, 12);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
   }

   static {
      INSTANCE = new PresetsBackIconLambda();
   }
}
