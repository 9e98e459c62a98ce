/*
 * Draws the settings screen's back-arrow icon with a content description taken from a string
 * resource. invoke unboxes the composer and change flags, then either skips the group or emits the
 * icon. Trace start and end calls wrap the icon only while a trace is in progress. Every path
 * returns Unit.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import ui.interop.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* The settings screen's back-arrow icon. */
public final class SettingsBackIconLambda implements Function2 {
    /**
     * Built eagerly. The public constructor allows other instances, which behave the same because
     * the class has no fields.
     */
    public static final SettingsBackIconLambda INSTANCE = new SettingsBackIconLambda();

    public SettingsBackIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skip only when the low two change bits equal 2 and the composer allows skipping.
        // Otherwise the icon is emitted again.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This group key is the same one settingsBackIcon registers in
                // SettingsScreenLambdas.
                ComposerKt.traceEventStart(-497201068, changed, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-497201068.<anonymous> (SettingsScreen.kt:119)");
            }
            // The content description comes from a string resource, so it follows the device
            // locale.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131427352, composer, 0), null, 0L, composer, 0, 12);
            // Trace end is called only while a trace is in progress, mirroring the start check.
            // Either way the method returns Unit.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // Reached only when the low bits equal 2 and skipping is allowed. The icon from the
        // previous composition stays in place.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
