package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import app.util.ToastUtils;

/**
 * Restarts one of three composables. The Object fields are cast by position, so they must match
 * the variant or invoke throws ClassCastException. Variant 0 needs two p3.a_2 and a String; 1
 * needs an X.d_2, a SaveableStateHolder and a ComposableLambda; any other needs a ToastUtils and
 * two ComposableLambda.
 */
public final class DialogContentWrapper implements p3.n_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;
    public final int variant;

    public DialogContentWrapper(Object first, Object second, Object third, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0 -> {
                ((Integer) changed).intValue();
                // The stored flags plus the force bit 1 make the restarted call run rather than
                // skip.
                int newFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PremiumDialogs.ErrorDialog((p3.a_2) first, (p3.a_2) second, (String) third, (Composer) composer, newFlags);
                return c3.q.a;
            }
            case 1 -> {
                ((Integer) changed).getClass();
                int newFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                a.a_2.a((X.d_2) first, (SaveableStateHolder) second, (ComposableLambda) third, (Composer) composer, newFlags);
                return c3.q.a;
            }
            default -> {
                ((Integer) changed).getClass();
                int newFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ComposableLambda content = (ComposableLambda) second;
                ComposableLambda confirmButton = (ComposableLambda) third;
                ((ToastUtils) first).Content(content, confirmButton, (Composer) composer, newFlags);
                return c3.q.a;
            }
        }
    }
}
