package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.session.SettingsViewModel;
import app.session.TimerViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-runs HomeScreen with the arguments captured from the previous call.
 */
public final class ScreenRecomposeLambda implements Function2 {
    public final SettingsViewModel state;
    public final TimerViewModel viewModel;
    public final int changed;
    public final int changed1;

    public ScreenRecomposeLambda(SettingsViewModel settingsViewModel, TimerViewModel timerViewModel, int i, int i2) {
        this.state = settingsViewModel;
        this.viewModel = timerViewModel;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The int argument was unboxed above only for its cast. A non-Number still throws.
        Composer composer = (Composer) obj;
        // OR-ing in 1 forces the restarted call to run instead of skipping. changed1 goes on
        // untouched.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.changed1;
        HomeScreenKt.HomeScreen(this.state, this.viewModel, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
