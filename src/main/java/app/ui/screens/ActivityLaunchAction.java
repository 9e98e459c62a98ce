package app.ui.screens;

import app.billing2.PurchaseFlowContinuation;
import app.billing2.PurchaseManager;
import com.smarttoolsdev.screenlightlamp.MainActivity;

public final class ActivityLaunchAction implements p3.a_2 {
    public final int kind;
    public final MainActivity activity;
    public final PurchaseManager viewModel;

    public ActivityLaunchAction(MainActivity mainActivity, PurchaseManager purchaseManager, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.viewModel = purchaseManager;
    }

    @Override
    public final Object invoke() {
        // Kind 0 starts the purchase flow and any other kind refreshes billing state. Both do
        // nothing when the activity is null.
        switch (this.kind) {
            case 0:
                MainActivity activity = this.activity;
                if (activity != null) {
                    PurchaseManager purchaseManager = this.viewModel;
                    // getClass() throws NullPointerException here when viewModel is null, before
                    // any work is started.
                    purchaseManager.getClass();
                    H4.D.v(purchaseManager.coroutineScope, null, null, new PurchaseFlowContinuation(purchaseManager, activity, null), 3);
                }
                return c3.q.a;
            default:
                MainActivity activity2 = this.activity;
                if (activity2 != null) {
                    // Runs in the activity's lifecycle scope, not the manager's coroutineScope
                    // that kind 0 uses.
                    H4.D.v(androidx.lifecycle.U_2.f(activity2), null, null, new RefreshBillingState(this.viewModel, null), 3);
                }
                return c3.q.a;
        }
    }
}
