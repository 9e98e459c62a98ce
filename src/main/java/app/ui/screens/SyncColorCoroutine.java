/*
 * Coroutine body that copies the current value of a Color state into the view model's overlay
 * color once per run. create ignores the scope and makes a fresh instance with the same view model
 * and state, and invoke builds one and runs its body immediately.
 */
package app.ui.screens;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;

import app.session.SettingsViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class SyncColorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State overlayColor$delegate;
    public final SettingsViewModel settingsViewModel;

    public SyncColorCoroutine(SettingsViewModel settingsViewModel, State overlayColor, Continuation continuation) {
        super(2, continuation);
        this.settingsViewModel = settingsViewModel;
        this.overlayColor$delegate = overlayColor;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SyncColorCoroutine(this.settingsViewModel, this.overlayColor$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A non-null argument that is not a CoroutineScope fails this cast before any work
        // happens.
        SyncColorCoroutine syncColorCoroutine = (SyncColorCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body contains no suspension point and ends with Unit, so invoke can discard its
        // result and return Unit itself.
        syncColorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Color is an immutable value, so this stores the color as it is at this moment, with no
        // link kept to the State.
        this.settingsViewModel.getOverlayColor().setValue((Color) this.overlayColor$delegate.getValue());
        return Unit.INSTANCE;
    }
}
