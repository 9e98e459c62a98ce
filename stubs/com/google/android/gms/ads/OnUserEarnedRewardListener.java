// Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener: runs the app's reward action
// (the int is the tag the app passes).
package com.google.android.gms.ads;

import kotlin.jvm.functions.Function0;

/**
 * The SDK's is an interface given a RewardItem.
 */
public final class OnUserEarnedRewardListener {
    private final Function0<?> action;

    public OnUserEarnedRewardListener(Function0<?> action, int kind) {
        this.action = action;
    }

    public void onUserEarnedReward() {
        action.invoke();
    }
}
