/*
 * Runs one of two callbacks when invoked: the no-argument action when flag is true, otherwise
 * onValue with the stored long boxed as a Long. The other callback is not called.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalAction implements Function0 {
    public final Function0 action;
    public final boolean flag;
    public final Function1 onValue;
    public final long value;

    public ConditionalAction(boolean flag, Function0 action, Function1 onValue, long value) {
        this.flag = flag;
        this.action = action;
        this.onValue = onValue;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        if (this.flag) {
            this.action.invoke();
        } else {
            this.onValue.invoke(Long.valueOf(this.value));
        }
        return Unit.INSTANCE;
    }
}
