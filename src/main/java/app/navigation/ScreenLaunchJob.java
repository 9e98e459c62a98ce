package app.navigation;

import ads.AdManager;
import app.analytics.AnalyticsManager;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda whose argument is ignored, because the route it checks was captured at
 * construction.
 */
public final class ScreenLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsManager analytics;
    public final AdManager manager;
    public final Activity activity;
    public final String route;

    /**
     * The route string comes first here but is stored as a field, so argument order matters to
     * callers.
     */
    public ScreenLaunchJob(String route, AdManager adManager, Activity activity, AnalyticsManager analyticsManager, Continuation completion) {
        super(2, completion);
        this.route = route;
        this.manager = adManager;
        this.activity = activity;
        this.analytics = analyticsManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object scope, Continuation completion) {
        return new ScreenLaunchJob(this.route, this.manager, this.activity, this.analytics, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ScreenLaunchJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Every screen other than the home screen counts as a scene switch and is logged.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String route = this.route;
        // A null route is skipped. Calling equals on a known non-null string avoids a
        // NullPointerException.
        if (route != null && !route.equals(HomeTab.INSTANCE.route)) {
            // The ad manager is notified before the screen view is logged.
            this.manager.onSceneSwitch(this.activity);
            AnalyticsManager.logScreenView(this.analytics, route);
        }
        return Unit.INSTANCE;
    }
}
