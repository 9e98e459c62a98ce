package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.billing2.ProductInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes a dialog with its captured arguments: mode 0 the rewarded ad offer, mode 1 the product dialog
public final class RewardedAdDialogLambda implements Function2 {

    /**
     * The constructor that runs sets the mode: ProductInfo gives 1, BadgeType gives 0. The type of
     * item always follows the mode.
     */
    public final int mode;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Object item;
    public final boolean isVisible;
    public final int changed;

    public RewardedAdDialogLambda(Function0 onConfirm, Function0 onDismiss, ProductInfo item, boolean isVisible, int changed) {
        this.mode = 1;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.item = item;
        this.isVisible = isVisible;
        this.changed = changed;
    }

    /**
     * Takes isVisible before item, in the argument order RewardedAdOfferDialog expects.
     * SimplePremiumDialog takes item first.
     */
    public RewardedAdDialogLambda(Function0 onConfirm, Function0 onDismiss, boolean isVisible, BadgeType item, int changed) {
        this.mode = 0;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.isVisible = isVisible;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The captured flags with bit 0 set go through updateChangedFlags for the
                    // restarted call. The incoming flag argument is ignored.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RewardedAdDialogKt.RewardedAdOfferDialog(onConfirm, onDismiss, isVisible, (BadgeType) item, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    PremiumDialogs.SimplePremiumDialog(onConfirm, onDismiss, (ProductInfo) item, isVisible, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
