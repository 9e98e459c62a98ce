/*
 * Runs one of two billing tasks for the activity. Kind 0 starts a purchase and any other kind
 * restores purchases. Each task is started as a coroutine, and invoke returns Unit without waiting
 * for it to finish. When activity is null, neither branch starts anything.
 */
package app.ui.screens;

import app.billing2.PurchaseFlowContinuationKt;
import app.billing2.RestorePurchasesTaskKt;
import app.billing2.PurchaseManager;
import com.smarttoolsdev.screenlightlamp.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityLaunchAction implements Function0 {
    public final int kind;
    public final MainActivity activity;
    public final PurchaseManager purchaseManager;

    public ActivityLaunchAction(MainActivity activity, PurchaseManager purchaseManager, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.purchaseManager = purchaseManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainActivity activity = this.activity;
                if (activity != null) {
                    PurchaseManager purchaseManager = this.purchaseManager;
                    // getClass() throws NullPointerException here when purchaseManager is null, before
                    // any work is started.
                    purchaseManager.getClass();
                    // This runs in the manager's own coroutineScope, so the purchase coroutine's
                    // lifetime follows that scope, not the activity's lifecycle. With
                    // CoroutineStart.DEFAULT it is scheduled right away.
                    BuildersKt.launch(purchaseManager.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PurchaseFlowContinuationKt.launchPurchase(purchaseManager, activity, continuation));
                }
                // Unit is returned whether or not a purchase was started.
                return Unit.INSTANCE;
            default:
                MainActivity activity2 = this.activity;
                if (activity2 != null) {
                    // The restore runs in the activity's lifecycleScope, so it is cancelled when
                    // that lifecycle is destroyed. purchaseManager is passed on without a null
                    // check.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RestorePurchasesTaskKt.restorePurchases(this.purchaseManager, (kotlin.coroutines.Continuation) continuation));
                }
                return Unit.INSTANCE;
        }
    }
}
