/*
 * Composable slot body for the third portrait tutorial page. Compose passes a composer and a
 * changed-flags int; the body either skips its group and returns early or draws the icon, wrapped
 * in trace start and end calls while tracing is on.
 */
package app.ui.screens;

import ui.interop.SizeKt;
import ui.interop.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import ui.interop.Color;
import androidx.compose.ui.res.PainterResources_androidKt;
import ui.interop.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton slot that draws one 48 dp white icon. It uses the same drawable as
 * LandscapeTutorialPage3Icon.
 */
public final class PortraitTutorialPage3Icon implements Function2 {
    /**
     * One shared instance serves every caller, since the block holds no fields.
     */
    public static final PortraitTutorialPage3Icon INSTANCE = new PortraitTutorialPage3Icon();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the low two bits are 2, no inputs changed, so while the composer skips, the
        // previous output is kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // The early return also leaves out the trace calls, so a skipped pass opens no trace
            // event.
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1034180719, intValue, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.ComposableSingletons$TutorialScreenKt.lambda$-1034180719.<anonymous> (TutorialScreen.kt:119)");
        }
        // A null content description leaves the icon out of accessibility announcements.
        IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(2131034138, composer, 0), null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(48)), Color.Companion.getWhite_0d7_KjU(), composer, 3504, 0);
        if (ComposerKt.isTraceInProgress()) {
            // Closes the event opened above; both calls rely on the same tracing check.
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
