/*
 * Keeps the nine arguments of one TimerSection call, plus its changed and defaults words, so that
 * TimerSection can be called again. Each invoke uses the composer it is given and ignores the flag
 * value passed in. Every other value is reused as stored, so a rerun sees the arguments from when
 * this object was built.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for TimerSection. The constructor takes its arguments in call order, which differs
 * from the field order.
 */
public final class TimerSectionRecomposeLambda implements Function2 {
    /**
     * onLockedClick takes no argument while onItemClick is a Function1, so their types keep these
     * two apart, unlike the Strings and booleans.
     */
    public final Function0 onLockedClick;
    public final String subtitle;
    public final String title;
    public final Function1 onItemClick;
    public final List items;
    public final ImageVector icon;
    public final boolean clickable;
    public final boolean isLocked;
    public final boolean isLandscape;
    public final int changed;
    /**
     * Passed through untouched on every rerun, unlike changed, which gains bit 0.
     */
    public final int defaults;

    public TimerSectionRecomposeLambda(String title, String subtitle, ImageVector icon, List items, Function1 onItemClick, boolean clickable, Function0 onLockedClick, boolean isLocked, boolean isLandscape, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.items = items;
        this.onItemClick = onItemClick;
        this.clickable = clickable;
        this.onLockedClick = onLockedClick;
        this.isLocked = isLocked;
        this.isLandscape = isLandscape;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * invoke unboxes the incoming flag value and discards it, but that value must still be a
     * Number.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        // Only the first word gets the force bit. defaults is passed as is, so it must already be
        // in the form TimerSection expects.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // title and subtitle are both Strings, and clickable, isLocked and isLandscape are all
        // booleans. Only position keeps them apart.
        TimerComponents.TimerSection(this.title, this.subtitle, this.icon, this.items, this.onItemClick, this.clickable, this.onLockedClick, this.isLocked, this.isLandscape, composer, iUpdateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
