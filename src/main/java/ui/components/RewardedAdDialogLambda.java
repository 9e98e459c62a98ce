package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.billing2.ProductInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes a dialog with its captured arguments: variant 0 the rewarded ad offer, variant 1 the product dialog
public final class RewardedAdDialogLambda implements Function2 {

    /**
     * The constructor that runs sets the variant: ProductInfo gives 1, BadgeType gives 0. The type of
     * item always follows the variant.
     */
    public final int variant;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Object item;
    public final boolean isVisible;
    public final int changed;

    public RewardedAdDialogLambda(Function0 onDismiss, Function0 onConfirm, ProductInfo item, boolean isVisible, int changed) {
        this.variant = 1;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.item = item;
        this.isVisible = isVisible;
        this.changed = changed;
    }

    /**
     * Takes isVisible before item, in the argument order RewardedAdOfferDialog expects.
     * SimplePremiumDialog takes item first.
     */
    public RewardedAdDialogLambda(Function0 onDismiss, Function0 onConfirm, boolean isVisible, BadgeType item, int changed) {
        this.variant = 0;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.isVisible = isVisible;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The captured flags with bit 0 set go through updateChangedFlags for the
                    // restarted call. The incoming flag argument is ignored.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RewardedAdDialogKt.RewardedAdOfferDialog(onDismiss, onConfirm, isVisible, (BadgeType) item, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    PremiumDialogs.SimplePremiumDialog(onDismiss, onConfirm, (ProductInfo) item, isVisible, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
