package ui.components;

import app.navigation.NavItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Calls the action with the captured navigation item
public final class InvokeWithArgThunk implements Function0 {

    /**
     * Every call passes the same captured item to the action. The action's result is discarded and
     * Unit is returned.
     */
    public final int mode;
    public final Function1 action;
    public final NavItem arg;

    public InvokeWithArgThunk(Function1 action, NavItem arg, int mode) {
        this.mode = mode;
        this.action = action;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.action.invoke(arg);
                return Unit.INSTANCE;

            default:
                this.action.invoke(arg);
                return Unit.INSTANCE;
        }
    }
}
