/*
 * Runs as a coroutine body that turns the purchase manager's latest result into dialog and error
 * state. invoke builds a fresh copy through create and runs that copy's invokeSuspend once with
 * Unit. Every copy shares the same four state holders, resultState and manager, so a write from
 * any run lands on the states the screen reads. After a success, cancel or already-owned result
 * the manager's state is reset, while an error result is left where it is.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.billing2.ErrorResult;
import app.billing2.PremiumAlreadyOwned;
import app.billing2.PurchaseCancelled;
import app.billing2.PurchaseManager;
import app.billing2.PurchaseResult;
import app.billing2.PurchaseSuccess;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

/**
 * Maps the current purchase result onto the dialog, success and error states. Each run reads
 * resultState only once.
 */
public final class SettingsPurchaseResultEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseManager purchaseManager;
    public final State resultState;
    /**
     * Only ever set to false here, through PresetsScreenKt.setShowDialog.
     */
    public final MutableState purchaseDialogVisible;
    public final MutableState successDialogVisible;
    public final MutableState errorMessage;
    public final MutableState showError;

    public SettingsPurchaseResultEffect(PurchaseManager purchaseManager, State resultState, MutableState purchaseDialogVisible, MutableState successDialogVisible, MutableState errorMessage, MutableState showError, Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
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
        // The scope is ignored, and the copy takes the same state objects, so it reads and writes
        // exactly what this instance would.
        return new SettingsPurchaseResultEffect(this.purchaseManager, this.resultState, this.purchaseDialogVisible, this.successDialogVisible, this.errorMessage, this.showError, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body directly on a fresh copy. The body never suspends, so the result is always
        // the same value.
        SettingsPurchaseResultEffect effect = (SettingsPurchaseResultEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value it was resumed with is a failure; invoke always passes Unit, so
        // that never happens on that path.
        ResultKt.throwOnFailure(result);
        // A null result leaves every state untouched. Any non-null result of an unlisted type
        // throws.
        PurchaseResult purchaseResult = (PurchaseResult) this.resultState.getValue();
        if (purchaseResult instanceof PurchaseSuccess) {
            PresetsScreenKt.setShowDialog(this.purchaseDialogVisible, false);
            // Success hides the dialog and opens the success dialog before the purchase state is reset.
            this.successDialogVisible.setValue(Boolean.TRUE);
            this.purchaseManager.resetPurchaseState();
        } else if (purchaseResult instanceof ErrorResult) {
            String message = ((ErrorResult) purchaseResult).message;
            // Only the error branch skips resetPurchaseState, so the error result stays in resultState
            // after this run.
            this.errorMessage.setValue(message);
            this.showError.setValue(Boolean.TRUE);
        } else if (purchaseResult instanceof PurchaseCancelled) {
            // Cancel only resets the manager's state, and the purchase dialog keeps whatever
            // visibility it had.
            this.purchaseManager.resetPurchaseState();
        } else if (purchaseResult instanceof PremiumAlreadyOwned) {
            // Already owned closes the purchase dialog like success does, but it never opens the
            // success dialog.
            PresetsScreenKt.setShowDialog(this.purchaseDialogVisible, false);
            this.purchaseManager.resetPurchaseState();
        } else if (purchaseResult != null) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
