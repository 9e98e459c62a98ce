/*
 * Coroutine body that counts finished timers on the shared AdManager and shows an interstitial
 * once the count reaches the manager's limit. The count lives in AdManager.retryCount, so every
 * job instance advances the same counter, which goes back to zero after each show.
 */
package app.navigation;

import ads.AdManager;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class InterstitialTimerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdManager manager;
    public final Activity activity;

    public InterstitialTimerJob(AdManager adManager, Activity activity, Continuation completion) {
        super(2, completion);
        this.manager = adManager;
        this.activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new InterstitialTimerJob(this.manager, this.activity, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // The argument must be a Boolean, or the cast fails, but its value is otherwise unused;
        // create builds a fresh job with the same manager and activity.
        return ((InterstitialTimerJob) create((Boolean) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Counts completed timers and shows an interstitial once the threshold is reached.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AdManager adManager = this.manager;
        // Premium users, or an ad already on screen, skip the whole step, so the counter does not
        // move.
        if (!adManager.isPremiumUser() && !adManager.isAdShowing()) {
            String trigger = "timer_complete_" + (++adManager.retryCount);
            adManager.analytics.logAdImpression("interstitial_trigger", trigger);
            // Example: with maxLoadAttempts 3, runs log timer_complete_1, _2 and _3, and the third
            // shows the ad and resets; a limit of zero or less shows on every run.
            if (adManager.retryCount >= adManager.maxLoadAttempts) {
                adManager.showInterstitial(this.activity, "timer_complete");
                adManager.retryCount = 0;
            }
        }
        return Unit.INSTANCE;
    }
}
