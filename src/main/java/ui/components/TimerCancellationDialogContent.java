package ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.dialogs.TimerCancellationDialogKt;

/**
 * Content of PermissionSurface's timer variant: onGrant cancels the timer, onDeny keeps it running.
 */
public final class TimerCancellationDialogContent implements Function2 {
    public final Function0 onGrant;
    public final Function0 onDeny;

    public TimerCancellationDialogContent(Function0 onGrant, Function0 onDeny) {
        this.onGrant = onGrant;
        this.onDeny = onDeny;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            TimerCancellationDialogKt.TimerCancellationDialogBody(this.onGrant, this.onDeny, c, 0);
        }
        return Unit.INSTANCE;
    }
}
