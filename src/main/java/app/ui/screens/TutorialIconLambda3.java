package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

/**
 * Stateless singleton slot that draws one 48 dp white icon in the tutorial.
 */
public final class TutorialIconLambda3 implements p3.n_2 {
    public static final TutorialIconLambda3 INSTANCE = new TutorialIconLambda3();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits are 2, no inputs changed, so while the composer skips, the
        // previous output is kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return c3.q.a;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-70867495, intValue, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.ComposableSingletons$TutorialScreenKt.lambda$-70867495.<anonymous> (TutorialScreen.kt:95)");
        }
        // A null content description leaves the icon out of accessibility announcements.
        IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(2131034136, composer, 0), (String) null, SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(48)), Color.Companion.getWhite_0d7_KjU(), composer, 3504, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return c3.q.a;
    }
}
