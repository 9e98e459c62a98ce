/*
 * Replays either the premium success dialog or the navigation dialog host from one stored object.
 * invoke casts content to the type the variant needs and passes the given composer with the stored
 * flags.
 */
package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts SuccessDialog for variant 0, or DialogHost for any other; content must be a Function0
 * or a DialogNavigator respectively.
 */
public final class SuccessDialogRecomposeLambda implements Function2 {

    public final Object content;
    public final int changedFlags;
    public final int variant;

    public SuccessDialogRecomposeLambda(Object content, int changedFlags, int variant) {
        this.variant = variant;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        switch (variant) {
            case 0 -> {
                // Adding the force bit 1 makes the restarted call recompose instead of skipping.
                int newFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // content is the dismiss callback, which the success dialog's only button also
                // calls.
                PremiumDialogs.SuccessDialog((Function0) content, c, newFlags);
                return Unit.INSTANCE;
            }
            default -> {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The same field carries the DialogNavigator, so an instance built with a
                // navigator but variant 0, or the reverse, throws ClassCastException.
                DialogHostKt.DialogHost((DialogNavigator) content, c, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
