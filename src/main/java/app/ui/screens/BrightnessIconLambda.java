/*
 * Draws the filled Brightness4 icon as a composable taking the Composer and a changed bitmask.
 * Each call either skips its group or draws the icon, bracketed by trace events when tracing is
 * on.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.Brightness4Kt;
import ui.interop.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Icon of the settings screen's brightness row. */
public final class BrightnessIconLambda implements Function2 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final BrightnessIconLambda INSTANCE = new BrightnessIconLambda();

    public BrightnessIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Draws unless the low two bits of changed are 2 and the composer allows skipping; for
        // example changed = 2 with skipping on reaches skipToGroupEnd, while changed = 1 always
        // draws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This key must stay equal to the brightnessIcon key in SettingsScreenLambdas.
                ComposerKt.traceEventStart(1340916775, changed, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$1340916775.<anonymous> (SettingsScreen.kt:343)");
            }
            IconKt.Icon_ww6aTOc(Brightness4Kt.getBrightness4(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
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
