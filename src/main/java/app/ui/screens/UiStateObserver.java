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
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

/**
 * Maps the current purchase result onto the dialog, loading and error states. Each run reads
 * uiState only once.
 */
public final class UiStateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseManager viewModel;
    public final State uiState;
    public final MutableState dialogVisible;
    public final MutableState isLoading;
    public final MutableState errorMessage;
    public final MutableState showError;

    public UiStateObserver(PurchaseManager purchaseManager, State state, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.viewModel = purchaseManager;
        this.uiState = state;
        this.dialogVisible = mutableState;
        this.isLoading = mutableState2;
        this.errorMessage = mutableState3;
        this.showError = mutableState4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UiStateObserver(this.viewModel, this.uiState, this.dialogVisible, this.isLoading, this.errorMessage, this.showError, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly on a fresh copy. The body never suspends, so the result is always
        // the same value.
        UiStateObserver uiStateObserver = (UiStateObserver) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        uiStateObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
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
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
