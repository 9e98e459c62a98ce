package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.google.android.gms.internal.measurement.u1_2;

import app.billing2.ErrorResult;
import app.billing2.PremiumAlreadyOwned;
import app.billing2.PurchaseCancelled;
import app.billing2.PurchaseManager;
import app.billing2.PurchaseResult;
import app.billing2.PurchaseSuccess;

import c3.q;
import g3.c_2;
import h3.a_2;
import i3.i_2;
import p3.n_2;
import H4.s;

/* Applies the current purchase result to the screen's dialog and error state. */
public final class ScreenStateEffect extends i_2 implements n_2 {
    public final PurchaseManager viewModel;
    public final State uiState;
    public final MutableState dialogVisible;
    public final MutableState<Boolean> completed;
    public final MutableState<String> errorMessage;
    public final MutableState<Boolean> showError;

    /**
     * Arity 2 matches invoke(obj, continuation). The state holders are stored by reference, so the
     * writes below reach the caller's states.
     */
    public ScreenStateEffect(PurchaseManager purchaseManager, State state, MutableState dialogVisible, MutableState<Boolean> state2, MutableState<String> state3, MutableState<Boolean> state4, c_2 continuation) {
        super(2, continuation);
        this.viewModel = purchaseManager;
        this.uiState = state;
        this.dialogVisible = dialogVisible;
        this.completed = state2;
        this.errorMessage = state3;
        this.showError = state4;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        // Each run gets a fresh instance bound to the new continuation but sharing the same state
        // holders.
        return new ScreenStateEffect(this.viewModel, this.uiState, this.dialogVisible, this.completed, this.errorMessage, this.showError, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ScreenStateEffect) create(obj, (c_2) continuation)).invokeSuspend(q.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        u1_2.y(obj);
        // A null value means there is no purchase outcome yet and falls through with no change.
        PurchaseResult result = (PurchaseResult) this.uiState.getValue();
        if (result instanceof PurchaseSuccess) {
            // On success the dialog is closed before the result is marked completed and the
            // purchase state is reset.
            PresetsScreenKt.setToggleValue(this.dialogVisible, false);
            this.completed.setValue(Boolean.TRUE);
            this.viewModel.resetPurchaseState();
        } else if (result instanceof ErrorResult) {
            this.errorMessage.setValue(((ErrorResult) result).message);
            this.showError.setValue(Boolean.TRUE);
        } else if (result instanceof PurchaseCancelled) {
            this.viewModel.resetPurchaseState();
        } else if (result instanceof PremiumAlreadyOwned) {
            PresetsScreenKt.setToggleValue(this.dialogVisible, false);
            this.viewModel.resetPurchaseState();
        } else if (result != null) {
            throw new s(0);
        }
        return q.a;
    }
}
