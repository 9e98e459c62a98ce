/*
 * Coroutine body that checks the write-settings permission and then starts the timer's
 * cancellation and completion collectors. invoke makes a fresh copy through create with the
 * caller's continuation and runs invokeSuspend on it at once; the body has no suspension point, so
 * it completes within that call. The dialog state is only ever set to true here, and the launched
 * collectors belong to the captured scope rather than to this coroutine.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.session.TimerViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ui.components.WriteSettingsHelper;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs once on entry. It raises the permission dialog if settings cannot be written, then builds
 * the timer collectors for the captured scope.
 */
public final class CheckPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final WriteSettingsHelper helper;
    public final Context $context;
    public final MutableState $showPermissionDialog$delegate;
    public final TimerViewModel $timerViewModel;

    public CheckPermissionCoroutine(WriteSettingsHelper helper, TimerViewModel timerViewModel, MutableState showPermissionDialog, CoroutineScope scope, Context context, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope receiver and the continuation.
        super(2, continuation);
        this.helper = helper;
        this.$timerViewModel = timerViewModel;
        this.$showPermissionDialog$delegate = showPermissionDialog;
        this.scope = scope;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The copy keeps the captured scope rather than the scope argument, so collectors always
        // launch in the scope given at construction.
        return new CheckPermissionCoroutine(this.helper, this.$timerViewModel, this.$showPermissionDialog$delegate, this.scope, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CheckPermissionCoroutine coroutine = (CheckPermissionCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns, Unit is returned to the caller.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before the permission check, so neither the dialog nor
        // the collectors are touched.
        ResultKt.throwOnFailure(result);
        // This only sets the dialog flag to true. Nothing here clears it, and when writing is
        // allowed the flag is left as it was.
        if (!this.helper.canWrite) {
            this.$showPermissionDialog$delegate.setValue(Boolean.TRUE);
        }
        Context context = this.$context;
        TimerViewModel timerViewModel = this.$timerViewModel;
        // A null view model builds no collectors, but the permission check above still runs.
        if (timerViewModel != null) {
            // Both collectors share the captured scope and Context. The cancellation collector is
            // built before the completion collector.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, TimerCancelledCollectorKt.TimerCancelledCollectorBlock(timerViewModel, context));
            // launch returns without waiting, so this body ends while both collectors keep running
            // in the scope.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, TimerCompletedCollectorKt.TimerCompletedCollectorBlock(timerViewModel, context));
        }
        return Unit.INSTANCE;
    }
}
