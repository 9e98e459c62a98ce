/*
 * Draws the default palette icon, described as Pick colour, as a stateless composable held in a
 * single shared instance.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PaletteKt;
import ui.interop.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickColourIconLambda implements Function2 {
   public static final PickColourIconLambda INSTANCE;

   @Override
   public Object invoke(Object composer, Object changed) {
      // Unboxes the Compose call arguments and forwards them to the typed overload.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // When the low two bits of changed equal 2 and the composer reports skipping, the whole body
      // is skipped with skipToGroupEnd.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Tracing calls run only while a trace is in progress.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1622826624, changed, -1, "com.example.screenlightlamp.ui.screens.ComposableSingletons$HomeScreenKt.lambda$-1622826624.<anonymous> (HomeScreen.kt:203)");
         }

         IconKt.Icon_ww6aTOc(PaletteKt.getPalette(Icons.INSTANCE.getDefault()), "Pick colour", null, 0L, composer, 48, 12);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
   }

   static {
      INSTANCE = new PickColourIconLambda();
   }
}
