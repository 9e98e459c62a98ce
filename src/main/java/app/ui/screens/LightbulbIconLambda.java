/*
 * Emits the filled Lightbulb icon from a composable lambda taking the Composer and changed bits;
 * it redraws the icon unless the composer can skip this group.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LightbulbKt;
import ui.interop.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Icon of the settings screen's keep-screen-on row. */
public final class LightbulbIconLambda implements Function2 {
    /**
     * Carries no fields, so callers can reuse this single instance instead of constructing new
     * ones.
     */
    public static final LightbulbIconLambda INSTANCE = new LightbulbIconLambda();

    public LightbulbIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This key must match lightbulbIcon in SettingsScreenLambdas.
                ComposerKt.traceEventStart(759135248, changed, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$759135248.<anonymous> (SettingsScreen.kt:366)");
            }
            // Passes null as the content description, unlike the timer screen's back-arrow icon,
            // which passes a label.
            IconKt.Icon_ww6aTOc(LightbulbKt.getLightbulb(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // Reached only when the low bits of changed are 2 and skipping is allowed, reusing the
        // earlier output for this group.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
