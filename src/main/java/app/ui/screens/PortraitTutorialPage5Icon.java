/*
 * Composable slot body for the fifth portrait tutorial page; it draws the same drawable as
 * LandscapeTutorialPage5Icon. Compose passes a composer and a changed-flags int, and the body
 * either skips to the end of its group or draws the icon, bracketed by trace start and end calls
 * while tracing is on.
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
 * Stateless icon block shared through one instance. It captures nothing, so every composition
 * draws the same icon.
 */
public final class PortraitTutorialPage5Icon implements Function2 {
    /**
     * Reused by every caller, since the block has no fields to vary.
     */
    public static final PortraitTutorialPage5Icon instance = new PortraitTutorialPage5Icon();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int iIntValue = ((Number) changedArg).intValue();
        // Low two bits equal to 2 mean no input changed; while the composer skips, the earlier
        // output stays and nothing is redrawn.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace key matches the key this block is registered under in
            // TutorialScreenLambdas.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(798201491, iIntValue, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.ComposableSingletons$TutorialScreenKt.lambda$798201491.<anonymous> (TutorialScreen.kt:143)");
            }
            // Drawn at a fixed 48 dp with a white tint. The null content description leaves the
            // icon without a spoken label.
            Painter painter = PainterResources_androidKt.painterResource(2131034146, composer, 0);
            long tint = Color.Companion.getWhite_0d7_KjU();
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(48));
            IconKt.Icon_ww6aTOc_3(painter, null, modifier, tint, composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                // Closes the event opened above under the same tracing check.
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
