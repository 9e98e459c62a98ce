/*
 * Draws the default star icon in the accent colour with no description, as a stateless composable
 * held in one shared instance.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StarKt;
import ui.interop.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.smarttoolsdev.screenlightlamp.ui.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StarIconLambda implements Function2 {
   public static final StarIconLambda INSTANCE;

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // Skip check: low two bits of changed equal to 2 with a skipping composer skip the group.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2110196217, changed, -1, "com.example.screenlightlamp.ui.screens.ComposableSingletons$PresetsScreenKt.lambda$-2110196217.<anonymous> (PresetsScreen.kt:213)");
         }

         // Same icon, colour and trailing arguments as PremiumStarIconLambda; only the description
         // differs, null here.
         IconKt.Icon_ww6aTOc(StarKt.getStar(Icons.INSTANCE.getDefault()), null, null, AppColors.accent, composer, 3120, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
   }

   static {
      // Created once in the static initializer; every user shares this instance.
      INSTANCE = new StarIconLambda();
   }
}
