/*
 * Replays one of four two-argument composables with values stored when this object was built.
 * invoke casts first and second to the chosen target's parameter types and passes the given
 * composer with the stored flags. A mismatched pair shows up only when invoke runs, as a
 * ClassCastException, not when the object is constructed.
 */
package ui.components;

import app.session.TimerState;
import app.session.SettingsViewModel;
import app.ui.screens.TutorialScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.compose.DialogHostKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts one of four composables from two stored arguments. Variant 0 expects ImageVector and
 * String; 1 expects TimerState and Function0; 2 expects SnapshotStateList and List; any other
 * expects SettingsViewModel and Function0.
 */
public final class FeatureItemRecomposeLambda implements Function2 {

    /**
     * These are the flags the enclosing call received; invoke sets bit value 1 before use, so a
     * stored 4 goes on as 5 through updateChangedFlags.
     */
    public final int changedFlags;
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Unlike the other lambdas, flags and variant come before the two arguments.
     */
    public FeatureItemRecomposeLambda(int changedFlags, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unknown variants, such as 9, fall to the default branch and therefore need a
        // SettingsViewModel and a Function0.
        switch (variant) {
            case 0: {
                ((Integer) changed).intValue();
                // Each branch sets force bit 1 so the restarted call is not skipped.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The arguments go in FeatureItem's order, icon then label, which is the same call
                // SimplePremiumDialog makes for each feature row.
                PremiumDialogs.FeatureItem((ImageVector) this.first, (String) this.second, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) changed).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TimerOverlayUiKt.TimerOverlay((TimerState) first, (Function0) second, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The snapshot list goes first and the plain List second, matching
                // PopulateVisibleList's parameters; swapping the fields fails the casts.
                DialogHostKt.PopulateVisibleList((SnapshotStateList) first, (List) second, (Composer) composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changed).intValue();
                int newFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TutorialScreenKt.TutorialScreen((SettingsViewModel) first, (Function0) second, (Composer) composer, newFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
