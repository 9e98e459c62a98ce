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
public final class ParamsRecomposeLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final int changed1;
    public final boolean checked;
    public final int fromIndex;
    public final boolean isEnabled;
    public final List items;
    public final Function0 onAction;
    public final Function1 onChange;
    public final Function1 onDismiss;
    public final Function1 onSelect;
    public final PaddingValues padding;
    public final List secondaryItems;
    public final int toIndex;

    /**
     * The last constructor argument is kind. The two ints before it are the two flag words, in
     * order.
     */
    public ParamsRecomposeLambda(List list, List list2, boolean z, int i, int i2, Function1 composeLambda1, Function1 composeLambda12, Function1 composeLambda13, Function0 composeAction, boolean z2, PaddingValues paddingValues, int i3, int i4, int i5) {
        this.kind = i5;
        this.items = list;
        this.secondaryItems = list2;
        this.checked = z;
        this.fromIndex = i;
        this.toIndex = i2;
        this.onSelect = composeLambda1;
        this.onChange = composeLambda12;
        this.onDismiss = composeLambda13;
        this.onAction = composeAction;
        this.isEnabled = z2;
        this.padding = paddingValues;
        this.changed = i3;
        this.changed1 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                ((Number) obj2).intValue();
                // Only the first flag word gets the force bit. Both words pass through
                // updateChangedFlags, so changed1 is treated as a flag word here.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                // Arguments are passed by position. Swapping fromIndex and toIndex, or the three
                // Function1 callbacks, would still compile but misroute them.
                TimerComponents.PortraitTimerContent(this.items, this.secondaryItems, this.checked, this.fromIndex, this.toIndex, this.onSelect, this.onChange, this.onDismiss, this.onAction, this.isEnabled, this.padding, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                TimerComponents.LandscapeTimerContent(this.items, this.secondaryItems, this.checked, this.fromIndex, this.toIndex, this.onSelect, this.onChange, this.onDismiss, this.onAction, this.isEnabled, this.padding, composer, iUpdateChangedFlags3, iUpdateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
