/*
 * Keeps every argument of one timer-content call plus its two flag words, so the same call can be
 * made again later. invoke takes the composer from its first argument and ignores the flag value
 * passed in. It recomputes both words from the stored ones and calls the layout chosen by kind.
 * Each rerun therefore sees the values from when this object was built, not newer ones.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block shared by two layouts. Kind 0 re-runs PortraitTimerContent and any other kind
 * re-runs LandscapeTimerContent, both with the same arguments.
 */
public final class TimerContentRecomposeLambda implements Function2 {
    /**
     * 0 selects portrait, and any other value, negative included, falls to the default branch.
     */
    public final int kind;
    /**
     * changed and changed1 are stored as given and only adjusted inside invoke.
     */
    public final int changed;
    public final int changed1;
    public final boolean extendedUnlocked;
    public final int hours;
    public final boolean extendedEnabled;
    /**
     * presets and extendedPresets are both List, so only position separates them too.
     */
    public final List presets;
    public final Function0 onStart;
    public final Function1 onMinutesChange;
    public final Function1 onSelectPreset;
    public final Function1 onHoursChange;
    public final PaddingValues padding;
    public final List extendedPresets;
    public final int minutes;

    /**
     * The last constructor argument is kind. The two ints before it are the two flag words, in
     * order.
     */
    public TimerContentRecomposeLambda(List presets, List extendedPresets, boolean extendedUnlocked, int hours, int minutes, Function1 onHoursChange, Function1 onMinutesChange, Function1 onSelectPreset, Function0 onStart, boolean extendedEnabled, PaddingValues padding, int changed, int changed1, int kind) {
        // kind is the last parameter but is assigned first, and the field order follows neither,
        // so callers must match this parameter list.
        this.kind = kind;
        this.presets = presets;
        this.extendedPresets = extendedPresets;
        this.extendedUnlocked = extendedUnlocked;
        this.hours = hours;
        this.minutes = minutes;
        this.onHoursChange = onHoursChange;
        this.onMinutesChange = onMinutesChange;
        this.onSelectPreset = onSelectPreset;
        this.onStart = onStart;
        this.extendedEnabled = extendedEnabled;
        this.padding = padding;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            // The incoming int is unboxed and discarded, though the cast still needs a Number.
            case 0:
                ((Number) changedArg).intValue();
                // Only the first flag word gets the force bit. Both words pass through
                // updateChangedFlags, so changed1 is treated as a flag word here.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                // Arguments are passed by position. Swapping hours and minutes, or the three
                // Function1 callbacks, would still compile but misroute them.
                TimerComponents.PortraitTimerContent(this.presets, this.extendedPresets, this.extendedUnlocked, this.hours, this.minutes, this.onHoursChange, this.onMinutesChange, this.onSelectPreset, this.onStart, this.extendedEnabled, this.padding, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            // Identical to case 0 in flags and argument order; only the target layout differs.
            default:
                ((Number) changedArg).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                // LandscapeTimerContent gets the same two recomputed words, so it also reruns
                // rather than skipping.
                TimerComponents.LandscapeTimerContent(this.presets, this.extendedPresets, this.extendedUnlocked, this.hours, this.minutes, this.onHoursChange, this.onMinutesChange, this.onSelectPreset, this.onStart, this.extendedEnabled, this.padding, composer, iUpdateChangedFlags3, iUpdateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
