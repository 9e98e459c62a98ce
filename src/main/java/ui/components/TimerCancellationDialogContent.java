/*
 * Wraps the timer cancellation body as a Java Function2 that either skips the body or composes it
 * with the two stored callbacks.
 */
package ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.dialogs.TimerCancellationDialogKt;

/**
 * Content of PermissionSurface's timer variant: onCancel cancels the timer, onDismiss keeps it
 * running.
 */
public final class TimerCancellationDialogContent implements Function2 {
    public final Function0 onCancel;
    public final Function0 onDismiss;

    public TimerCancellationDialogContent(Function0 onCancel, Function0 onDismiss) {
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // When the low two bits are 2 and the composer allows skipping, there is nothing to redo,
        // so the group is skipped. A value of 3, or a composer that cannot skip, composes the
        // body, which receives 0 flags.
        if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            TimerCancellationDialogKt.TimerCancellationDialogBody(this.onCancel, this.onDismiss, c, 0);
        }
        return Unit.INSTANCE;
    }
}
