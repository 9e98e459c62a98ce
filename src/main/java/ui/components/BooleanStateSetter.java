/*
 * Writes a fixed boolean into a Compose MutableState each time it is invoked, and returns Unit so
 * it can serve as a Kotlin no-argument callback. The value written depends only on the variant
 * given at construction and never on the state's current value.
 */
package ui.components;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that writes a fixed boolean chosen by variant. 2, 3, 5 and 13 write true. Every
 * other value, including unlisted ones, writes false.
 */
public final class BooleanStateSetter implements Function0 {
    /**
     * Receives a new value on every invoke; its previous value is never read.
     */
    public final MutableState state;
    public final int variant;

    public BooleanStateSetter(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Example: variant 13 writes true, while variant 14 and any negative variant fall through
        // to default and write false.
        switch (variant) {
            case 0: state.setValue(false); return Unit.INSTANCE;
            case 1: state.setValue(false); return Unit.INSTANCE;
            case 2: state.setValue(true); return Unit.INSTANCE;
            case 3: state.setValue(true); return Unit.INSTANCE;
            case 4: state.setValue(false); return Unit.INSTANCE;
            case 5: state.setValue(true); return Unit.INSTANCE;
            case 6: state.setValue(false); return Unit.INSTANCE;
            case 7: state.setValue(false); return Unit.INSTANCE;
            case 8: state.setValue(false); return Unit.INSTANCE;
            case 9: state.setValue(false); return Unit.INSTANCE;
            case 10: state.setValue(false); return Unit.INSTANCE;
            case 11: state.setValue(false); return Unit.INSTANCE;
            case 12: state.setValue(false); return Unit.INSTANCE;
            case 13: state.setValue(true); return Unit.INSTANCE;
            default: state.setValue(false); return Unit.INSTANCE;
        }
    }
}
