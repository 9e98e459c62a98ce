package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes a reward composable with its captured arguments, selected by the mode
public final class ContentLambda implements Function2 {

    /**
     * The constructor sets the mode: item first gives 0, the active reward chip, and onDismiss
     * first gives 1, the success dialog; each takes its target's argument order.
     */
    public final int mode;
    public final BadgeType item;
    public final String label;
    public final Function0 onDismiss;
    public final int changed;

    public ContentLambda(BadgeType item, String label, Function0 onDismiss, int changed) {
        this.mode = 0;
        this.item = item;
        this.label = label;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    public ContentLambda(Function0 onDismiss, BadgeType item, String label, int changed) {
        this.mode = 1;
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
                    // The trailing 0 is the default mask: onClick is passed, so no default is used.
                    RewardedAdDialogKt.ActiveRewardChip(item, label, onDismiss, composer, updateChangedFlags, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RewardedAdDialogKt.RewardedAdSuccessDialog(onDismiss, item, label, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
