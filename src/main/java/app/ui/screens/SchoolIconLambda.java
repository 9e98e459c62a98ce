/*
 * Draws the filled School icon inside a composable lambda given the Composer and a changed mask;
 * it skips when allowed and otherwise emits the icon, with trace events around it if tracing is
 * active.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SchoolKt;
import ui.interop.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Icon of the settings screen's tutorial row. */
public final class SchoolIconLambda implements Function2 {
    public static final SchoolIconLambda INSTANCE = new SchoolIconLambda();

    public SchoolIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed argument comes boxed as a Number and is unboxed to the int bitmask tested
        // below.
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Matches the schoolIcon key in SettingsScreenLambdas.
                ComposerKt.traceEventStart(1629956847, changed, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$1629956847.<anonymous> (SettingsScreen.kt:393)");
            }
            IconKt.Icon_ww6aTOc(SchoolKt.getSchool(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // Taken when the two low bits of changed equal 2 and getSkipping() is true, e.g. changed =
        // 2.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
