package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for customTimerSection. It holds the section's eight arguments and a single flag
 * word.
 */
public final class SliderRecomposeLambda implements Function2 {
    public final int count;
    public final int secondCount;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final Function1 onSelect;
    public final Function0 onAction;
    public final boolean checked;
    public final boolean isEnabled;
    public final int changed;

    public SliderRecomposeLambda(int i, int i2, Function1 composeLambda1, Function1 composeLambda12, Function1 composeLambda13, Function0 composeAction, boolean z, boolean z2, int i3) {
        this.count = i;
        this.secondCount = i2;
        this.onFirstChange = composeLambda1;
        this.onSecondChange = composeLambda12;
        this.onSelect = composeLambda13;
        this.onAction = composeAction;
        this.checked = z;
        this.isEnabled = z2;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The force bit is OR-ed in before updateChangedFlags so the section runs again instead of
        // skipping.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // onFirstChange, onSecondChange and onSelect share a type, so only their position keeps
        // them apart.
        TimerComponents.customTimerSection(this.count, this.secondCount, this.onFirstChange, this.onSecondChange, this.onSelect, this.onAction, this.checked, this.isEnabled, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
