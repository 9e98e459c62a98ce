package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.dialogs.TimerCancellationDialogKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes a composable with the arguments captured when it was first composed. Variant 0
 * targets ActionButtons, and any other value targets Content.
 * That Content is the timer cancellation dialog, TimerCancellationDialog.
 */
public final class RecomposeDelegate implements Function2 {

    public final Function0 contentA;
    public final Function0 contentB;
    public final int flags;
    public final int variant;

    public RecomposeDelegate(Function0 contentA, Function0 contentB, int flags, int variant) {
        this.variant = variant;
        this.contentA = contentA;
        this.contentB = contentB;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The cast of changed only checks that it is an Integer; its value is unused, and a
        // non-Integer throws ClassCastException.
        switch (variant) {
            case 0: {
                // OR-ing in 1 sets the force bit, so the restarted call runs instead of skipping.
                int newFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BrightnessControllerKt.ActionButtons(this.contentA, this.contentB, c, newFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                TimerCancellationDialogKt.TimerCancellationDialog(contentA, contentB, c, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
