/*
 * Renders the filled BugReport icon as a composable lambda receiving the Composer and a changed
 * mask, skipping the group when inputs are unchanged and drawing otherwise.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BugReportKt;
import ui.interop.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Bug-report icon of the settings screen. */
public final class BugReportIconLambda implements Function2 {
    public static final BugReportIconLambda INSTANCE = new BugReportIconLambda();

    public BugReportIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // changed & 3 keeps the two low bits; only the value 2 together with getSkipping() true
        // lets the call skip, so 3 & 3 = 3 draws even when skipping is allowed.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This key equals bugReportIcon's in SettingsScreenLambdas.
                ComposerKt.traceEventStart(215647699, changed, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$215647699.<anonymous> (SettingsScreen.kt:476)");
            }
            IconKt.Icon_ww6aTOc(BugReportKt.getBugReport(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            // traceEventEnd runs only under the same tracing check as traceEventStart, so each
            // start gets an end.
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
