package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restarts SuccessDialog for variant 0, or Y1.b_2.a for any other; content must be a p3.a_2 or a
 * Y.q respectively.
 */
public final class ComposableWrapper implements p3.n_2 {

    public final Object content;
    public final int changedFlags;
    public final int variant;

    public ComposableWrapper(Object content, int changedFlags, int variant) {
        this.variant = variant;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        switch (variant) {
            case 0 -> {
                // Adding the force bit 1 makes the restarted call recompose instead of skipping.
                int newFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PremiumDialogs.SuccessDialog((p3.a_2) content, c, newFlags);
                return c3.q.a;
            }
            default -> {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Y1.b_2.a((Y.q) content, c, updatedFlags);
                return c3.q.a;
            }
        }
    }
}
