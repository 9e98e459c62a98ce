/*
 * Replays one of two reward composables with the badge type, remaining-time text and dismiss
 * callback it captured. The constructor chosen fixes which one runs, so the same three values
 * reach either target in that target's own parameter order.
 */
package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes a reward composable with its captured arguments, selected by the variant
public final class RewardRecomposeLambda implements Function2 {

    /**
     * The constructor sets the variant: rewardType first gives 0, the active reward chip, and
     * onDismiss first gives 1, the success dialog; each takes its target's argument order.
     */
    public final int variant;
    public final BadgeType rewardType;
    public final String remainingTime;
    public final Function0 onDismiss;
    public final int changed;

    /**
     * The overloads differ only in where the BadgeType and the Function0 sit, so a call passing a
     * literal null first would be ambiguous and would not compile.
     */
    public RewardRecomposeLambda(BadgeType rewardType, String remainingTime, Function0 onDismiss, int changed) {
        this.variant = 0;
        this.rewardType = rewardType;
        this.remainingTime = remainingTime;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    public RewardRecomposeLambda(Function0 onDismiss, BadgeType rewardType, String remainingTime, int changed) {
        this.variant = 1;
        this.onDismiss = onDismiss;
        this.rewardType = rewardType;
        this.remainingTime = remainingTime;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast happens before the switch, so a wrong composer type fails for both variants.
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The trailing 0 is the default mask: onClick is passed, so no default is used.
                    RewardedAdDialogKt.ActiveRewardChip(rewardType, remainingTime, onDismiss, composer, updateChangedFlags, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Unlike the chip call, this one takes no default mask. A stored changed of 0
                    // reaches the dialog as 0 | 1, passed through updateChangedFlags.
                    RewardedAdDialogKt.RewardedAdSuccessDialog(onDismiss, rewardType, remainingTime, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
