/*
 * Draws the default star icon in the accent colour with the description Upgrade to Premium, as a
 * stateless composable in one shared instance.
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

public final class PremiumStarIconLambda implements Function2 {
   public static final PremiumStarIconLambda INSTANCE;

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // Same skip rule as the other icon bodies: low two bits equal to 2 plus a skipping composer
      // skip the group.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(21934314, changed, -1, "com.example.screenlightlamp.ui.screens.ComposableSingletons$PresetsScreenKt.lambda$21934314.<anonymous> (PresetsScreen.kt:127)");
         }

         // AppColors.accent is passed as the colour argument; the icon, colour and trailing
         // arguments match StarIconLambda, and only the description differs.
         IconKt.Icon_ww6aTOc(StarKt.getStar(Icons.INSTANCE.getDefault()), "Upgrade to Premium", null, AppColors.accent, composer, 3120, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
   }

   static {
      INSTANCE = new PremiumStarIconLambda();
   }
}
