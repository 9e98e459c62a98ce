/*
 * Restarts either the brightness error dialog or a settings row, using the four arguments and
 * change flags captured at first composition. invoke always re-sends the stored flags with the
 * force bit set. The casts on each path turn the untyped fields back into that target's parameter
 * types. If the variant and the stored values do not match, the restart throws ClassCastException.
 */
package ui.components;

import app.ui.screens.SettingsComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Field names do not decide the types. Variant 0 reads title as a BrightnessError and the other
 * three fields as Function0. Other variants read title and message as String and both actions as
 * ComposableLambda.
 */
public final class BrightnessErrorRecomposeLambda implements Function2 {

    public final Function dismissAction;
    public final Function confirmAction;
    public final Object message;
    public final Object title;
    /**
     * Saved from the first call; the changed argument given to invoke never replaces it.
     */
    public final int changedFlags;
    public final int variant;

    public BrightnessErrorRecomposeLambda(Object title, Object message, Function confirmAction, Function dismissAction, int changedFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.message = message;
        this.confirmAction = confirmAction;
        this.dismissAction = dismissAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The changed argument is only type-checked; restarts always use the stored flags with
        // force bit 1 set.
        switch (variant) {
            case 0: {
                ((Integer) changed).intValue();
                int newFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Order matters: title, message, confirmAction and dismissAction map to the
                // dialog's first four parameters, with the composer and flags last.
                BrightnessControllerKt.BrightnessErrorDialog((BrightnessError) title, (Function0) message, (Function0) confirmAction, (Function0) dismissAction, c, newFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changed).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ComposableLambda iconContent = (ComposableLambda) confirmAction;
                ComposableLambda trailingContent = (ComposableLambda) dismissAction;
                // iconContent goes in the third slot and trailingContent in the fourth; both were
                // stored as confirmAction and dismissAction.
                SettingsComposables.SettingsItem((String) title, (String) message, (Function2) iconContent, (Function2) trailingContent, c, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
