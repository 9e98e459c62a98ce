/*
 * Restarts one of two composables that take the same two callbacks and an int of change flags. An
 * instance stores both callbacks and the flags from the first call. When Compose invokes it with a
 * composer, it calls the chosen target again with those callbacks and the stored flags, and it
 * always returns Unit.
 */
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
public final class ActionButtonsRecomposeLambda implements Function2 {

    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Kept from the first composition and reused unchanged on every restart; the changed argument
     * of invoke never replaces it.
     */
    public final int flags;
    public final int variant;

    public ActionButtonsRecomposeLambda(Function0 firstAction, Function0 secondAction, int flags, int variant) {
        this.variant = variant;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The cast of changed only checks that it is an Integer; its value is unused, and a
        // non-Integer throws ClassCastException.
        switch (variant) {
            case 0: {
                // OR-ing in 1 sets the force bit, so the restarted call runs instead of skipping.
                int newFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Both targets receive firstAction then secondAction in that order, so swapping
                // the constructor arguments swaps which callback fills each parameter.
                BrightnessControllerKt.ActionButtons(this.firstAction, this.secondAction, c, newFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                TimerCancellationDialogKt.TimerCancellationDialog(firstAction, secondAction, c, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
