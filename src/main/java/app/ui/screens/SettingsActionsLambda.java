/*
 * Builds settings row content in one of two forms fixed by the constructor: a button that runs an
 * OpenSettingsAction from a Context, or a switch wired to the view model's keep-screen-on setter.
 * Both forms skip when allowed, optionally trace, remember their handler inside a replace group
 * keyed to the payload instance, then emit the component. Because both fields are final and set
 * together, the payload's type always matches kind.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.actions.OpenSettingsAction;
import app.session.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsActionsLambda implements Function2 {
    public final int kind;
    /**
     * Shown state: for kind 0 it is negated to decide the button's enabled argument and is also
     * passed to the label; for kind 1 it is the switch's checked value.
     */
    public final boolean enabled;
    public final Object payload;

    public SettingsActionsLambda(Context context, boolean enabled) {
        this.kind = 0;
        this.payload = context;
        this.enabled = enabled;
    }

    public SettingsActionsLambda(boolean enabled, SettingsViewModel settingsViewModel) {
        this.kind = 1;
        this.enabled = enabled;
        this.payload = settingsViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When the low two bits of changed equal 2 and the composer reports skipping, the
                // previous output is reused and nothing below runs.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-303031994, changed, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:345)");
                    }
                    composer.startReplaceGroup(5004770);
                    Context context = (Context) this.payload;
                    boolean zChangedInstance = composer.changedInstance(context);
                    Object objRememberedValue = composer.rememberedValue();
                    // The handler is rebuilt only when a different Context instance arrives or
                    // nothing was stored yet, so recompositions with the same Context reuse the
                    // same OpenSettingsAction and Button sees an unchanged onClick.
                    if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new OpenSettingsAction(context, 1);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 onClick = (Function0) objRememberedValue;
                    // This must pair with the startReplaceGroup above before other content is
                    // emitted, or the composer's group structure would be unbalanced.
                    composer.endReplaceGroup();
                    // When enabled is true the button receives false for its enabled argument, and
                    // the other way round.
                    boolean buttonEnabled = !this.enabled;
                    ButtonKt.Button(onClick, null, buttonEnabled, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(2114878294, true, new GrantButtonLabel(this.enabled), composer, 54), composer, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1472333167, changed2, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:368)");
                    }
                    composer.startReplaceGroup(5004770);
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.payload;
                    boolean zChangedInstance2 = composer.changedInstance(settingsViewModel);
                    Object objRememberedValue2 = composer.rememberedValue();
                    // This uses the same remember rule as the Context branch, keyed to the view
                    // model instance, so repeated toggles with one view model keep a single
                    // handler.
                    if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        // The remembered value is the reference settingsViewModel::setKeepScreenOn.
                        objRememberedValue2 = (Function1) checked -> { settingsViewModel.setKeepScreenOn((Boolean) checked); return Unit.INSTANCE; };
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    Function1 onCheckedChange = (Function1) objRememberedValue2;
                    composer.endReplaceGroup();
                    // The checked state is the enabled field fixed at construction;
                    // onCheckedChange only forwards the new value to setKeepScreenOn.
                    SwitchKt.Switch(this.enabled, onCheckedChange, null, null, false, null, null, composer, 0, 124);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
