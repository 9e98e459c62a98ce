package ui.components;

import app.ui.screens.SettingsComposables;
import app.ui.screens.StateToggles;

import androidx.compose.runtime.MutableState;

/**
 * Click handler that writes a fixed boolean chosen by variant. 2, 3, 5 and 13 write true, while 8
 * and 9 write false through helpers. Every other value, including unlisted ones, writes false.
 */
public final class BooleanStateSetter implements p3.a_2 {
    public final MutableState state;
    public final int variant;

    public BooleanStateSetter(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0: state.setValue(false); return c3.q.a;
            case 1: state.setValue(false); return c3.q.a;
            case 2: state.setValue(true); return c3.q.a;
            case 3: state.setValue(true); return c3.q.a;
            case 4: state.setValue(false); return c3.q.a;
            case 5: state.setValue(true); return c3.q.a;
            case 6: state.setValue(false); return c3.q.a;
            case 7: state.setValue(false); return c3.q.a;
            case 8: StateToggles.setToggleValue(state, false); return c3.q.a;
            case 9: SettingsComposables.setToggleValue(state, false); return c3.q.a;
            case 10: state.setValue(false); return c3.q.a;
            case 11: state.setValue(false); return c3.q.a;
            case 12: state.setValue(false); return c3.q.a;
            case 13: state.setValue(true); return c3.q.a;
            default: state.setValue(false); return c3.q.a;
        }
    }
}
