/*
 * Re-runs a composable with the arguments captured when this object was built. invoke chooses the
 * target by variant, casts the stored objects to that target's parameter types, and calls it with
 * the given composer and the stored flags. The fields are final, so every restart replays exactly
 * the captured values; new arguments need a new instance.
 */
package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import app.util.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts one of three composables. The Object fields are cast by position, so they must match
 * the variant or invoke throws ClassCastException. Variant 0 needs two Function0 and a String; 1
 * needs a NavBackStackEntry, a SaveableStateHolder and a ComposableLambda; any other needs a
 * ToastUtils and two ComposableLambda.
 */
public final class ErrorDialogRecomposeLambda implements Function2 {
    /**
     * These are positional slots whose meaning depends on variant. For variant 0, first is the
     * dialog's onDismiss and second its onRetry, matching ErrorDialog's parameter order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;
    public final int variant;

    public ErrorDialogRecomposeLambda(Object first, Object second, Object third, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Any variant other than 0 or 1, for example 7, reaches the default branch and so needs
        // the adaptive layout's three arguments.
        switch (variant) {
            case 0 -> {
                ((Integer) changed).intValue();
                // The stored flags plus the force bit 1 make the restarted call run rather than
                // skip.
                int newFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PremiumDialogs.ErrorDialog((Function0) first, (Function0) second, (String) third, (Composer) composer, newFlags);
                return Unit.INSTANCE;
            }
            case 1 -> {
                ((Integer) changed).getClass();
                int newFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The back stack entry and the saveable state holder go first, in that order;
                // LocalOwnersProvider then composes third with the entry's owners in place.
                NavBackStackEntryProviderKt.LocalOwnersProvider((NavBackStackEntry) first, (SaveableStateHolder) second, (Function2) third, (Composer) composer, newFlags);
                return Unit.INSTANCE;
            }
            default -> {
                ((Integer) changed).getClass();
                int newFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // second and third share a type, so swapping them would still compile but would
                // silently exchange the two layouts passed to AdaptiveLayout.
                Function2 portrait = (ComposableLambda) second;
                Function2 landscape = (ComposableLambda) third;
                ((ToastUtils) first).AdaptiveLayout(portrait, landscape, (Composer) composer, newFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
