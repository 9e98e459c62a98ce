/*
 * Writes an incoming number into a MutableIntState through intValue, so a Double such as 3.9 is
 * stored as 3, and an argument that is not a Number fails the cast.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateSetter implements Function1 {
    public final int kind;
    public final MutableIntState state;

    public IntStateSetter(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int newValue = ((Number) value).intValue();
        // Every case, default included, makes the same write, so any kind gives the same result.
        switch (this.kind) {
            case 0:
                this.state.setIntValue(newValue);
                return Unit.INSTANCE;
            case 1:
                this.state.setIntValue(newValue);
                return Unit.INSTANCE;
            case 2:
                this.state.setIntValue(newValue);
                return Unit.INSTANCE;
            default:
                this.state.setIntValue(newValue);
                return Unit.INSTANCE;
        }
    }
}
