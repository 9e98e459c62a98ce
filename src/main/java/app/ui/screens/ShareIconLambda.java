/*
 * Draws the filled share icon with no content description, as a stateless composable held in one
 * shared instance.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import ui.interop.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareIconLambda implements Function2 {
   public static final ShareIconLambda INSTANCE;

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // The body is skipped when the low two bits of changed are 2 and the composer reports
      // skipping.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1794188850, changed, -1, "com.example.screenlightlamp.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-1794188850.<anonymous> (SettingsScreen.kt:404)");
         }

         // The icon comes from Icons.Filled.INSTANCE directly, where the other icon bodies go
         // through Icons.INSTANCE.getDefault(); null is passed as the description.
         IconKt.Icon_ww6aTOc(ShareKt.getShare(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
   }

   static {
      INSTANCE = new ShareIconLambda();
   }
}
