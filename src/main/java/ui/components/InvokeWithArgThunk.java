/*
 * Zero-argument callback that applies a one-argument action to a navigation item fixed at
 * construction. The item is bound now and the action runs later, for example on a click.
 */
package ui.components;

import app.navigation.NavItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Calls the action with the captured navigation item
public final class InvokeWithArgThunk implements Function0 {

    public final int variant;
    public final Function1 action;
    public final NavItem navItem;

    public InvokeWithArgThunk(Function1 action, NavItem navItem, int variant) {
        this.variant = variant;
        this.action = action;
        this.navItem = navItem;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so any variant gives the same result.
        switch (variant) {
            case 0:
                this.action.invoke(navItem);
                return Unit.INSTANCE;

            default:
                this.action.invoke(navItem);
                return Unit.INSTANCE;
        }
    }
}
