/*
 * Composable slot body for the first landscape tutorial page; it draws the same drawable as
 * PortraitTutorialPage1Icon. Compose hands in a composer and a changed-flags int, and the body
 * either skips to the end of its group or draws the icon, bracketing the draw with trace start and
 * end calls while tracing is on.
 */
package app.ui.screens;

import ui.interop.SizeKt;
import ui.interop.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import ui.interop.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import ui.interop.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless icon block reached through its single instance. It has no captured state, so the
 * output never varies between compositions.
 */
public final class LandscapeTutorialPage1Icon implements Function2 {
    /**
     * Held once and reused by every caller, since the block has no fields.
     */
    public static final LandscapeTutorialPage1Icon instance = new LandscapeTutorialPage1Icon();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int iIntValue = ((Number) changedArg).intValue();
        // Low two bits equal to 2 mean no input changed; with the composer skipping, the earlier
        // output stays and nothing is redrawn.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace key equals the key used for this block in TutorialScreenLambdas.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(955952513, iIntValue, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.ComposableSingletons$TutorialScreenKt.lambda$955952513.<anonymous> (TutorialScreen.kt:272)");
            }
            // The icon is fixed at 48 dp and tinted white. Passing null as content description
            // gives it no spoken label.
            Painter painter = PainterResources_androidKt.painterResource(2131034136, composer, 0);
            long tint = Color.Companion.getWhite_0d7_KjU();
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(48));
            IconKt.Icon_ww6aTOc_3(painter, null, modifier, tint, composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
