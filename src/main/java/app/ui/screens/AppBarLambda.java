/*
 * Composable lambda that emits a top app bar. Compose calls invoke with a Composer and an int of
 * changed flags. The body either skips the whole group or builds the bar from two slot lambdas.
 * The title slot is a title row built from minutesLeft and state. The navigation slot is a
 * ButtonSlot wrapping onNavigateBack. When tracing is active, the body is bracketed by trace start
 * and end events.
 */
package app.ui.screens;

import ui.interop.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import ui.components.ButtonSlot;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 builds the settings top bar and any other kind builds the timer top bar. Both take their
 * title from minutesLeft and state and get onNavigateBack.
 */
public final class AppBarLambda implements Function2 {
    /**
     * Set once in the constructor and checked on every invoke to pick the branch.
     */
    public final int kind;
    public final long minutesLeft;
    public final State state;
    public final Function0 onNavigateBack;

    public AppBarLambda(long minutesLeft, State state, Function0 onNavigateBack, int kind) {
        this.kind = kind;
        this.minutesLeft = minutesLeft;
        this.state = state;
        this.onNavigateBack = onNavigateBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The body is skipped only when the low two bits equal 2 and the composer allows
                // skipping. For example, changed 6 gives 6 & 3 = 2, which skips if getSkipping()
                // is true. Changed 1 gives 1, which always composes.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The matching traceEventEnd below is guarded by the same
                        // isTraceInProgress check.
                        ComposerKt.traceEventStart(-768033705, changed, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.SettingsScreen.<anonymous> (SettingsScreen.kt:102)");
                    }
                    // Each slot lambda is wrapped with rememberComposableLambda under its own
                    // constant key. This keeps the same lambda instance across recompositions of
                    // this group.
                    AppBarKt.TopAppBar_GHTll3U((Function2) ComposableLambdaKt.rememberComposableLambda(-420774125, true, SettingsTitleRowKt.SettingsTitleRowLambda(this.minutesLeft, this.state), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(1381361745, true, new ButtonSlot(this.onNavigateBack, 5), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    // Skipping tells the composer to keep the output this group produced last time
                    // instead of rebuilding the bar.
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            default:
                composer = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Same trace bracketing as the settings branch, with its own key.
                        ComposerKt.traceEventStart(-682057413, changed2, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.TimerScreen.<anonymous> (TimerScreen.kt:91)");
                    }
                    // Same layout as the settings branch, but with the timer title row and
                    // ButtonSlot kind 7 instead of 5. The slots use different keys, so the two
                    // branches do not share remembered lambdas.
                    AppBarKt.TopAppBar_GHTll3U((Function2) ComposableLambdaKt.rememberComposableLambda(179386879, true, TimerTitleRowKt.TimerTitleRowLambda(this.minutesLeft, this.state), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1171023231, true, new ButtonSlot(this.onNavigateBack, 7), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    // The timer bar from the previous composition is kept unchanged.
                    composer.skipToGroupEnd();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
