/*
 * No-argument callback holding three untyped captures. Kind 0 navigates to the start screen and
 * reports a scene switch. Other kinds switch one boolean state off and another on, then run a
 * follow-up: another callback for kind 1, or a premium-interest log for any other kind.
 */
package app.navigation;

import app.analytics.AnalyticsManager;
import ads.AdManager;

import android.app.Activity;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenAction implements Function0 {
    // Selects which of the callbacks below this instance performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScreenAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // For kind 0, first is the NavHostController, second the AdManager and third the
            // Activity; navigation happens before the scene switch.
            case 0:
                AppNavigationKt.navigateToStart((NavHostController) this.first);
                ((AdManager) this.second).onSceneSwitch((Activity) this.third);
                return unit;
            // For kind 1, first is a callback, and it runs only after both states are set.
            case 1:
                ((MutableState) this.second).setValue(Boolean.FALSE);
                ((MutableState) this.third).setValue(Boolean.TRUE);
                ((Function0) this.first).invoke();
                return unit;
            // Any kind other than 0 or 1 lands here; captures of the wrong type fail with
            // ClassCastException.
            default:
                ((MutableState) this.second).setValue(false);
                ((MutableState) this.third).setValue(true);
                ((AnalyticsManager) this.first).logPremiumInterest("premium_scene_prompt");
                return unit;
        }
    }
}
