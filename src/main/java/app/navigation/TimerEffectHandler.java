/*
 * One-argument callback whose kind picks the job. Kinds 0 and 1 take a minute count, start the
 * timer, log timer_started with that count and navigate to the start screen. Any other kind acts
 * as a disposable-effect body that puts a dialog's back-stack entry into a shared state list and
 * returns a result that takes it out again. What the three captures hold depends on the kind.
 */
package app.navigation;

import app.analytics.AnalyticsManager;
import app.session.TimerViewModel;

import android.os.Bundle;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.DialogNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimerEffectHandler implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TimerEffectHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The argument must be a boxed Long; a null fails on unboxing with
                // NullPointerException, and any other type fails the cast.
                long minutes = (Long) obj;
                ((TimerViewModel) this.first).startTimer(minutes);
                AnalyticsManager analyticsManager = (AnalyticsManager) this.second;
                Bundle bundle = new Bundle();
                bundle.putLong("timer_duration_minutes", minutes);
                analyticsManager.logEvent("timer_started", bundle);
                // Navigation runs last, after the timer has started and the event is logged.
                AppNavigationKt.navigateToStart((NavHostController) this.third);
                return Unit.INSTANCE;
            }
            // Kind 1 repeats kind 0 step for step, with first the view model, second the analytics
            // manager and third the controller.
            case 1: {
                long minutes = (Long) obj;
                ((TimerViewModel) this.first).startTimer(minutes);
                AnalyticsManager analyticsManager = (AnalyticsManager) this.second;
                Bundle bundle = new Bundle();
                bundle.putLong("timer_duration_minutes", minutes);
                analyticsManager.logEvent("timer_started", bundle);
                AppNavigationKt.navigateToStart((NavHostController) this.third);
                return Unit.INSTANCE;
            }
            default: {
                // Tracks the shown dialog entry; the returned result releases it on dispose.
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) this.second;
                SnapshotStateList entries = (SnapshotStateList) this.first;
                // The entry is added when the effect starts. Adding the same entry twice leaves a
                // duplicate, and the later remove takes out only one occurrence.
                entries.add(backStackEntry);
                // On dispose the dialog's transition ends (a navigator call navigation-compose keeps
                // internal) and the entry leaves the list.
                DialogNavigator dialogNavigator = (DialogNavigator) this.third;
                // The scope argument goes unused; this result is all that is handed back to
                // Compose.
                return (DisposableEffectResult) () -> {
                    // The navigator hears about the finished transition while the entry is still
                    // in the list.
                    dialogNavigator.onTransitionComplete$navigation_compose_release(backStackEntry);
                    entries.remove(backStackEntry);
                };
            }
        }
    }
}
