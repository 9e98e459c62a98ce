/*
 * Click action for a reward offer dialog: it hides the dialog and then, given an activity, shows a
 * rewarded ad whose reward goes to a RewardGrantAction built from the same view model, analytics
 * manager and reward dialog state. The two branches differ only in the MainActivity cast and the
 * variant number handed on.
 */
package app.ui.screens;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import com.smarttoolsdev.screenlightlamp.MainActivity;

import app.analytics.AnalyticsManager;
import app.session.SettingsViewModel;
import ads.AdManager;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Every invoke builds a new RewardGrantAction, so separate clicks never share one reward handler.
 */
public final class OfferDialogAdAction implements Function0 {
    // 0: any activity; otherwise the activity is expected to be MainActivity
    public final int variant;
    /**
     * May be null; both branches check it before showing an ad.
     */
    public final Activity $activity;
    public final MutableState<Boolean> $offerDialogVisible;
    public final AdManager $rewardedAdManager;
    public final SettingsViewModel $viewModel;
    public final AnalyticsManager $logger;
    public final MutableState<Boolean> $rewardDialogVisible;

    /**
     * variant is the last constructor argument; only 0 takes the first branch, and every other
     * value takes the MainActivity branch.
     */
    public OfferDialogAdAction(Activity activity, MutableState<Boolean> offerDialogVisible, AdManager adManager, SettingsViewModel settingsViewModel, AnalyticsManager analyticsManager, MutableState<Boolean> rewardDialogVisible, int variant) {
        this.variant = variant;
        this.$activity = activity;
        this.$offerDialogVisible = offerDialogVisible;
        this.$rewardedAdManager = adManager;
        this.$viewModel = settingsViewModel;
        this.$logger = analyticsManager;
        this.$rewardDialogVisible = rewardDialogVisible;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Both branches close the offer dialog first, so it closes even when no activity is
                // available and no ad is shown.
                this.$offerDialogVisible.setValue(Boolean.FALSE);
                Activity activity = this.$activity;
                // A null activity skips the ad, and then no reward is granted.
                if (activity != null) {
                    RewardGrantAction onReward = new RewardGrantAction(this.$viewModel, this.$logger, this.$rewardDialogVisible, 0);
                    // The reward dialog state is only passed on here; this action itself never
                    // sets it.
                    this.$rewardedAdManager.showRewarded(activity, onReward);
                }
                return Unit.INSTANCE;
            }
            default: {
                this.$offerDialogVisible.setValue(Boolean.FALSE);
                // The cast throws for any non-null activity that is not MainActivity. A null
                // activity passes the cast and is caught by the check below.
                MainActivity activity = (MainActivity) this.$activity;
                if (activity != null) {
                    // The variant passed on is 1 here and 0 in the branch above.
                    RewardGrantAction onReward = new RewardGrantAction(this.$viewModel, this.$logger, this.$rewardDialogVisible, 1);
                    // Runs only for a non-null MainActivity; a null activity leaves the offer
                    // dialog closed with no ad.
                    this.$rewardedAdManager.showRewarded(activity, onReward);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
