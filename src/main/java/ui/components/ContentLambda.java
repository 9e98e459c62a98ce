package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes a reward composable with its captured arguments, selected by the mode
public final class ContentLambda implements Function2 {

    /**
     * The constructor sets the mode: item first gives 1, the success dialog, and onDismiss first
     * gives 0, the active reward chip.
     */
    public final int mode;
    public final BadgeType item;
    public final String label;
    public final Function0 onDismiss;
    public final int changed;

    public ContentLambda(BadgeType item, String label, Function0 onDismiss, int changed) {
        this.mode = 1;
        this.item = item;
        this.label = label;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    public ContentLambda(Function0 onDismiss, BadgeType item, String label, int changed) {
        this.mode = 0;
        this.onDismiss = onDismiss;
        this.item = item;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (mode) {
            case 0:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Both target functions take flags first, then item, composer, label and
                    // callback. This order differs from either constructor.
                    RewardedAdDialogKt.ActiveRewardChip(updateChangedFlags, item, composer, label, onDismiss);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RewardedAdDialogKt.RewardedAdSuccessDialog(updateChangedFlags, item, composer, label, onDismiss);
                    return Unit.INSTANCE;
                }
        }
    }
}
