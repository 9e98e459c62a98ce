/*
 * No-argument callback that cancels the running timer through TimerViewModel. It then logs a
 * timer_cancelled event with the total and remaining durations, both read from the TimerState
 * captured at construction. Kind 0 and every other kind run the same steps.
 */
package app.navigation;

import app.analytics.AnalyticsManager;
import app.session.TimerState;
import app.session.TimerViewModel;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimerCancelAction implements Function0 {
    /**
     * Any value other than 0 takes the default branch, which behaves just like case 0.
     */
    public final int kind;
    public final TimerViewModel timerViewModel;
    public final AnalyticsManager analyticsManager;
    /**
     * Durations are read from this object only after cancelTimer has run.
     */
    public final TimerState timerState;

    public TimerCancelAction(TimerViewModel timerViewModel, AnalyticsManager analyticsManager, TimerState timerState, int kind) {
        this.kind = kind;
        this.timerViewModel = timerViewModel;
        this.analyticsManager = analyticsManager;
        this.timerState = timerState;
    }

    // Both kinds cancel the timer and log the durations in whole minutes.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                TimerViewModel timerViewModel = this.timerViewModel;
                TimerState timerState = this.timerState;
                // Cancelling comes first, so if cancelTimer throws, nothing is logged.
                timerViewModel.cancelTimer();
                long millisPerMinute = 60000;
                // Integer division truncates: 150000 ms gives 2 minutes, and anything under 60000
                // ms gives 0.
                long durationMinutes = timerState.durationMillis / millisPerMinute;
                AnalyticsManager analyticsManager = this.analyticsManager;
                Bundle bundle = new Bundle();
                bundle.putLong("timer_duration_minutes", durationMinutes);
                // Remaining time is truncated the same way; for example 59999 ms logs 0.
                bundle.putLong("remaining_time_minutes", timerState.remainingMillis / millisPerMinute);
                analyticsManager.logEvent("timer_cancelled", bundle);
                return Unit.INSTANCE;
            }
            // Same steps as case 0, with the same captures.
            default: {
                TimerViewModel timerViewModel = this.timerViewModel;
                TimerState timerState = this.timerState;
                timerViewModel.cancelTimer();
                long millisPerMinute = 60000;
                long durationMinutes = timerState.durationMillis / millisPerMinute;
                AnalyticsManager analyticsManager = this.analyticsManager;
                Bundle bundle = new Bundle();
                bundle.putLong("timer_duration_minutes", durationMinutes);
                bundle.putLong("remaining_time_minutes", timerState.remainingMillis / millisPerMinute);
                analyticsManager.logEvent("timer_cancelled", bundle);
                return Unit.INSTANCE;
            }
        }
    }
}
