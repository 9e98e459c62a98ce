/*
 * Coroutine body that runs a given action only when the Boolean it is started with is true. create
 * puts that Boolean into a fresh instance, and invoke builds one and runs its body at once.
 */
package app.ui.screens;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class KeepScreenOnCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final Function0 $action;

    public KeepScreenOnCoroutine(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.$action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        KeepScreenOnCoroutine keepScreenOnCoroutine = new KeepScreenOnCoroutine(this.$action, continuation);
        keepScreenOnCoroutine.enabled = ((Boolean) value).booleanValue();
        return keepScreenOnCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ((Boolean) value).booleanValue();
        KeepScreenOnCoroutine keepScreenOnCoroutine = (KeepScreenOnCoroutine) create((Boolean) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point and returns Unit, so its result can be dropped and
        // Unit returned directly.
        keepScreenOnCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the action can run.
        ResultKt.throwOnFailure(result);
        if (this.enabled) {
            this.$action.invoke();
        }
        return Unit.INSTANCE;
    }
}
