/*
 * Maps the purchase result held in resultState onto the presets screen's dialog and error states,
 * and resets the purchase manager once an outcome is handled. invoke builds a fresh copy through
 * create and runs invokeSuspend on it at once. The body has no suspension point, so one step
 * finishes it and returns Unit. Every write goes through the state holders passed in, which belong
 * to the caller.
 */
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
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.NoWhenBranchMatchedException;

/* Applies the current purchase result to the screen's dialog and error state. */
public final class PresetsPurchaseResultEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseManager purchaseManager;
    /**
     * Read once per run in invokeSuspend. It is a raw State, so the value is cast to
     * PurchaseResult there.
     */
    public final State resultState;
    public final MutableState purchaseDialogVisible;
    public final MutableState<Boolean> successDialogVisible;
    public final MutableState<String> errorMessage;
    public final MutableState<Boolean> showError;

    /**
     * Arity 2 matches invoke(obj, continuation). The state holders are stored by reference, so the
     * writes below reach the caller's states.
     */
    public PresetsPurchaseResultEffect(PurchaseManager purchaseManager, State resultState, MutableState purchaseDialogVisible, MutableState<Boolean> successDialogVisible, MutableState<String> errorMessage, MutableState<Boolean> showError, Continuation continuation) {
        super(2, continuation);
        this.purchaseManager = purchaseManager;
        this.resultState = resultState;
        this.purchaseDialogVisible = purchaseDialogVisible;
        this.successDialogVisible = successDialogVisible;
        this.errorMessage = errorMessage;
        this.showError = showError;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each run gets a fresh instance bound to the new continuation but sharing the same state
        // holders.
        return new PresetsPurchaseResultEffect(this.purchaseManager, this.resultState, this.purchaseDialogVisible, this.successDialogVisible, this.errorMessage, this.showError, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PresetsPurchaseResultEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        // Rethrows if the coroutine resumed with a failure. invoke always passes Unit, which goes
        // through unchanged.
        ResultKt.throwOnFailure(resumeResult);
        // A null value means there is no purchase outcome yet and falls through with no change.
        PurchaseResult result = (PurchaseResult) this.resultState.getValue();
        if (result instanceof PurchaseSuccess) {
            // On success the dialog is closed before the result is marked successDialogVisible and the
            // purchase state is reset.
            PresetsScreenKt.setShowDialog(this.purchaseDialogVisible, false);
            this.successDialogVisible.setValue(Boolean.TRUE);
            this.purchaseManager.resetPurchaseState();
        } else if (result instanceof ErrorResult) {
            this.errorMessage.setValue(((ErrorResult) result).message);
            this.showError.setValue(Boolean.TRUE);
        } else if (result instanceof PurchaseCancelled) {
            this.purchaseManager.resetPurchaseState();
        } else if (result instanceof PremiumAlreadyOwned) {
            PresetsScreenKt.setShowDialog(this.purchaseDialogVisible, false);
            this.purchaseManager.resetPurchaseState();
        } else if (result != null) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
