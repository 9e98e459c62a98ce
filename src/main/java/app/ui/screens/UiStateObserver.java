package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.billing2.ErrorResult;
import app.billing2.PremiumAlreadyOwned;
import app.billing2.PurchaseCancelled;
import app.billing2.PurchaseManager;
import app.billing2.PurchaseResult;
import app.billing2.PurchaseSuccess;

/**
 * Maps the current purchase result onto the dialog, loading and error states. Each run reads
 * uiState only once.
 */
public final class UiStateObserver extends i3.i_2 implements p3.n_2 {
    public final PurchaseManager viewModel;
    public final State uiState;
    public final MutableState dialogVisible;
    public final MutableState isLoading;
    public final MutableState errorMessage;
    public final MutableState showError;

    public UiStateObserver(PurchaseManager purchaseManager, State state, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, g3.c_2 continuation) {
        super(2, continuation);
        this.viewModel = purchaseManager;
        this.uiState = state;
        this.dialogVisible = mutableState;
        this.isLoading = mutableState2;
        this.errorMessage = mutableState3;
        this.showError = mutableState4;
    }

    @Override
    public final g3.c_2 create(Object obj, g3.c_2 continuation) {
        return new UiStateObserver(this.viewModel, this.uiState, this.dialogVisible, this.isLoading, this.errorMessage, this.showError, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly on a fresh copy. The body never suspends, so the result is always
        // the same value.
        UiStateObserver uiStateObserver = (UiStateObserver) create((H4.A_2) obj, (g3.c_2) obj2);
        c3.q unit = c3.q.a;
        uiStateObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h3.a_2 coroutineSingletons = h3.a_2.COROUTINE_SUSPENDED;
        com.google.android.gms.internal.measurement.u1_2.y(obj);
        // A null result leaves every state untouched. Any non-null result of an unlisted type
        // throws.
        PurchaseResult purchaseResult = (PurchaseResult) this.uiState.getValue();
        if (purchaseResult instanceof PurchaseSuccess) {
            SettingsComposables.setStateValue(this.dialogVisible, false);
            // Success hides the dialog and turns loading on before the purchase state is reset.
            this.isLoading.setValue(Boolean.TRUE);
            this.viewModel.resetPurchaseState();
        } else if (purchaseResult instanceof ErrorResult) {
            String message = ((ErrorResult) purchaseResult).message;
            // Only the error branch skips resetPurchaseState, so the error result stays in uiState
            // after this run.
            this.errorMessage.setValue(message);
            this.showError.setValue(Boolean.TRUE);
        } else if (purchaseResult instanceof PurchaseCancelled) {
            this.viewModel.resetPurchaseState();
        } else if (purchaseResult instanceof PremiumAlreadyOwned) {
            SettingsComposables.setStateValue(this.dialogVisible, false);
            this.viewModel.resetPurchaseState();
        } else if (purchaseResult != null) {
            throw new H4.s(0);
        }
        return c3.q.a;
    }
}
