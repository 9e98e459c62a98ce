/*
 * Renders the filled PrivacyTip icon as a composable with a Composer and a changed bitmask, either
 * skipping its group or drawing the icon between optional trace events.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PrivacyTipKt;
import ui.interop.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Icon of the settings screen's privacy policy row. */
public final class PrivacyTipIconLambda implements Function2 {
    public static final PrivacyTipIconLambda INSTANCE = new PrivacyTipIconLambda();

    public PrivacyTipIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Example: changed = 6 gives 6 & 3 = 2, so the icon is skipped when getSkipping() is true;
        // changed = 4 gives 0 and always draws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Same key as privacyTipIcon in SettingsScreenLambdas, so trace events line up
                // with that instance.
                ComposerKt.traceEventStart(-923367251, changed, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-923367251.<anonymous> (SettingsScreen.kt:430)");
            }
            IconKt.Icon_ww6aTOc(PrivacyTipKt.getPrivacyTip(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // Advances the composer past this group without recomposing its content.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
