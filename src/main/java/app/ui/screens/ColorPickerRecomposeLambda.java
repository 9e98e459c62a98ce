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
 * Restart block for timerSection. The constructor takes its arguments in call order, which differs
 * from the field order.
 */
public final class ColorPickerRecomposeLambda implements Function2 {
    public final Function0 onDismiss;
    public final String subtitle;
    public final String title;
    public final Function1 onClick;
    public final List items;
    public final ImageVector icon;
    public final boolean enabled;
    public final boolean isSelected;
    public final boolean isVisible;
    public final int changed;
    public final int changed1;

    public ColorPickerRecomposeLambda(String str, String str2, ImageVector imageVector, List list, Function1 composeLambda1, boolean z, Function0 composeAction, boolean z2, boolean z3, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.icon = imageVector;
        this.items = list;
        this.onClick = composeLambda1;
        this.enabled = z;
        this.onDismiss = composeAction;
        this.isSelected = z2;
        this.isVisible = z3;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // Only the first word gets the force bit. changed1 is passed as is, so it must already be
        // in the form timerSection expects.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.changed1;
        // title and subtitle are both Strings, and enabled, isSelected and isVisible are all
        // booleans. Only position keeps them apart.
        TimerComponents.timerSection(this.title, this.subtitle, this.icon, this.items, this.onClick, this.enabled, this.onDismiss, this.isSelected, this.isVisible, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
