/*
 * Composable content that emits one Material button whose click handler is an OpenSettingsAction
 * remembered per Context instance, so recomposition with the same Context reuses one handler
 * object. Each invoke either skips, when allowed, or runs trace start, a remembered handler in a
 * replace group, the Button call and trace end, in that order.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.actions.OpenSettingsAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content for two settings buttons that differ only in action variant and label. Kind 0 uses
 * OpenSettingsAction variant 2 with the share label, and every other kind uses variant 3 with the
 * privacy-policy label.
 */
public final class SettingsButtonLambda implements Function2 {
    /**
     * Chooses the branch on each invoke: 0 selects the first form, and any other value, negative
     * ones included, selects the second.
     */
    public final int kind;
    /**
     * Key for the remembered handler and the argument handed to OpenSettingsAction.
     */
    public final Context context;

    public SettingsButtonLambda(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // With the low two bits of changed equal to 2 and the composer skipping, the whole
                // body is bypassed and the earlier output stays in place.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing calls run only while a trace is in progress, and the end call below
                    // is guarded the same way, so starts and ends stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1080990931, changed, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:406)");
                    }
                    composer.startReplaceGroup(5004770);
                    Context context = this.context;
                    boolean zChangedInstance = composer.changedInstance(context);
                    Object objRememberedValue = composer.rememberedValue();
                    // A new action is stored when the Context instance differs from the last
                    // composition or the slot still holds the empty marker, which happens on the
                    // first pass.
                    if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new OpenSettingsAction(context, 2);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 onShareClick = (Function0) objRememberedValue;
                    composer.endReplaceGroup();
                    // The label is a shared composable from SettingsButtonLabels rather than one
                    // built here, so it needs no remembering against the Context.
                    ButtonKt.Button(onShareClick, null, false, null, null, null, null, null, null, (Function3) SettingsButtonLabels.shareLabel, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-210169332, changed2, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:432)");
                    }
                    composer2.startReplaceGroup(5004770);
                    Context context2 = this.context;
                    boolean zChangedInstance2 = composer2.changedInstance(context2);
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new OpenSettingsAction(context2, 3);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 onPrivacyPolicyClick = (Function0) objRememberedValue2;
                    composer2.endReplaceGroup();
                    ButtonKt.Button(onPrivacyPolicyClick, null, false, null, null, null, null, null, null, (Function3) SettingsButtonLabels.viewLabel, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
