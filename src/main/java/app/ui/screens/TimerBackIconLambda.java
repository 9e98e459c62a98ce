/*
 * Draws the auto-mirrored filled ArrowBack icon as a composable given the Composer and changed
 * bits, skipping the group when the changed bits and the composer allow it.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import ui.interop.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* The timer screen's back-arrow icon. */
public final class TimerBackIconLambda implements Function2 {
    public static final TimerBackIconLambda INSTANCE = new TimerBackIconLambda();

    public TimerBackIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key and label identify this lambda in trace output and are used only
                // while tracing is on.
                ComposerKt.traceEventStart(-632168482, changed, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.ComposableSingletons$TimerScreenKt.lambda$-632168482.<anonymous> (TimerScreen.kt:108)");
            }
            // Passes "Back" as the content description string, so this icon carries a label where
            // the settings screen's icons pass null.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
