/*
 * Restart block that Compose invokes to run CustomTimerSection again when its recompose scope is
 * invalidated. It replays the arguments captured at the last call against the composer passed in,
 * and derives fresh flags from the stored changed value each time, so every restart behaves alike.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for CustomTimerSection. It holds the section's eight arguments and a single flag
 * word.
 */
public final class CustomTimerRecomposeLambda implements Function2 {
    public final int hours;
    public final int minutes;
    public final Function1 onHoursChange;
    public final Function1 onMinutesChange;
    public final Function1 onSelectPreset;
    public final Function0 onStart;
    public final boolean extendedUnlocked;
    public final boolean extendedEnabled;
    /**
     * Changed flags from the original call; for example, changed = 6 becomes 7 after the OR below
     * and is then passed through updateChangedFlags.
     */
    public final int changed;

    public CustomTimerRecomposeLambda(int hours, int minutes, Function1 onHoursChange, Function1 onMinutesChange, Function1 onSelectPreset, Function0 onStart, boolean extendedUnlocked, boolean extendedEnabled, int changed) {
        this.hours = hours;
        this.minutes = minutes;
        this.onHoursChange = onHoursChange;
        this.onMinutesChange = onMinutesChange;
        this.onSelectPreset = onSelectPreset;
        this.onStart = onStart;
        this.extendedUnlocked = extendedUnlocked;
        this.extendedEnabled = extendedEnabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer is the one supplied at restart time, not the one active when this block was
        // built.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The force bit is OR-ed in before updateChangedFlags so the section runs again instead of
        // skipping.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // onHoursChange, onMinutesChange and onSelectPreset share a type, so only their position keeps
        // them apart.
        TimerComponents.CustomTimerSection(this.hours, this.minutes, this.onHoursChange, this.onMinutesChange, this.onSelectPreset, this.onStart, this.extendedUnlocked, this.extendedEnabled, composer, iUpdateChangedFlags);
        // The section's result is not passed on; a restart block only returns Unit.
        return Unit.INSTANCE;
    }
}
