/*
 * Shows the filled Security icon through a composable lambda receiving the Composer and changed
 * bits, drawing it unless this group can be skipped.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SecurityKt;
import ui.interop.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Icon of the settings screen's privacy options row. */
public final class SecurityIconLambda implements Function2 {
    /**
     * The class has no state, so one instance suffices for every use.
     */
    public static final SecurityIconLambda INSTANCE = new SecurityIconLambda();

    public SecurityIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Draws when the low two bits differ from 2 or the composer cannot skip; with changed = 2
        // and skipping off, the icon is still drawn.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This key matches securityIcon in SettingsScreenLambdas.
                ComposerKt.traceEventStart(-655173900, changed, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-655173900.<anonymous> (SettingsScreen.kt:379)");
            }
            IconKt.Icon_ww6aTOc(SecurityKt.getSecurity(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            // The end event is emitted only while tracing, matching the earlier start.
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
