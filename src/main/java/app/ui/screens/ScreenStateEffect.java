package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;

import app.billing2.ErrorResult;
import app.billing2.PremiumAlreadyOwned;
import app.billing2.PurchaseCancelled;
import app.billing2.PurchaseManager;
import app.billing2.PurchaseResult;
import app.billing2.PurchaseSuccess;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.NoWhenBranchMatchedException;

/* Applies the current purchase result to the screen's dialog and error state. */
public final class ScreenStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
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
    public ScreenStateEffect(PurchaseManager purchaseManager, State state, MutableState dialogVisible, MutableState<Boolean> state2, MutableState<String> state3, MutableState<Boolean> state4, Continuation continuation) {
        super(2, continuation);
        this.viewModel = purchaseManager;
        this.uiState = state;
        this.dialogVisible = dialogVisible;
        this.completed = state2;
        this.errorMessage = state3;
        this.showError = state4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the new continuation but sharing the same state
        // holders.
        return new ScreenStateEffect(this.viewModel, this.uiState, this.dialogVisible, this.completed, this.errorMessage, this.showError, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ScreenStateEffect) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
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
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
