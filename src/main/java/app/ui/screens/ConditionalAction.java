package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * When flag is set, action runs and value is ignored. Otherwise value is boxed to Long and passed
 * to onValue.
 */
public final class ConditionalAction implements Function0 {
    public final Function0 action;
    public final boolean flag;
    public final Function1 onValue;
    public final long value;

    public ConditionalAction(boolean z, Function0 composeAction, Function1 composeLambda1, long j) {
        this.flag = z;
        this.action = composeAction;
        this.onValue = composeLambda1;
        this.value = j;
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
