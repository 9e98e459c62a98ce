/*
 * Holds at most one interstitial and one rewarded ad, gating each load and show on the consent
 * manager's canRequestAds. Premium and ad-free checks go through optional callbacks. The loaders
 * skip while an ad is held, and AdEventCallback clears the field and reloads after dismissal or a
 * failed show. Interstitials show on every second scene switch, no sooner than 45 seconds after
 * the last one. Rewarded ads show only on request and ignore the ad-free check.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.analytics.AnalyticsManager;
import app.screen.MainActivityCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdManager {
    public static volatile AdManager instance;
    public final AnalyticsManager analytics;
    /**
     * 45000 ms gives a gap of at least 45 seconds between interstitials, counted from
     * lastShownTime.
     */
    public final long minIntervalMillis;
    public final int maxLoadAttempts;
    public final int sceneSwitchThreshold;
    public final Context context;
    public final ConsentManager consentManager;
    public boolean consentGathered;
    public MainActivityCallback premiumCheck;
    public MainActivityCallback adFreeCheck;
    public InterstitialAd interstitialAd;
    /**
     * Starts at 0, so the first interval check compares the current epoch time with 0 and always
     * passes.
     */
    public long lastShownTime;
    public int retryCount;
    public RewardedAd rewardedAd;
    public int sceneSwitchCount;
    public boolean adShowing;

    public AdManager(Context context, AnalyticsManager analyticsManager) {
        this.context = context;
        this.analytics = analyticsManager;
        this.consentManager = ConsentManager.Companion.getInstance(context);
        this.minIntervalMillis = 45000;
        this.maxLoadAttempts = 2;
        this.sceneSwitchThreshold = 2;
    }

    public final boolean isPremiumUser() {
        MainActivityCallback mainActivityCallback = this.premiumCheck;
        // A missing callback counts as not premium, so ads are allowed until premiumCheck is set.
        return mainActivityCallback != null ? ((Boolean) mainActivityCallback.invoke()).booleanValue() : false;
    }

    // True from a full-screen ad's shown report to its dismissal (AdEventCallback keeps it).
    public final boolean isAdShowing() {
        return this.adShowing;
    }

    public final boolean isRewardedReady() {
        return rewardedAd != null && consentManager.consentInfo.canRequestAds();
    }

    public final boolean isTemporaryAdFree() {
        MainActivityCallback mainActivityCallback = this.adFreeCheck;
        return mainActivityCallback != null ? ((Boolean) mainActivityCallback.invoke()).booleanValue() : false;
    }

    public final void loadInterstitial() {
        try {
            if (!consentManager.consentInfo.canRequestAds() || isPremiumUser() || isTemporaryAdFree()) {
                Log.d("AdManager", "Cannot request ads due to consent status, premium user, or temporary ad-free");
            } else if (this.interstitialAd != null) {
                Log.d("AdManager", "Interstitial ad already loaded");
            } else {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = builder.build();
                // Loading is asynchronous; the result is delivered to an InterstitialLoadCallback
                // built with this manager.
                InterstitialAd.load(this.context, "YOUR_INTERSTITIAL_AD_UNIT_ID", request, new InterstitialLoadCallback(this));
            }
        } catch (Exception e) {
            // Any exception leaves no ad held, so the next call tries to load again.
            Log.e("AdManager", "Error loading interstitial ad", e);
            this.interstitialAd = null;
        }
    }

    public final void loadRewarded() {
        try {
            // Unlike interstitials, rewarded loading ignores the temporary ad-free state, so
            // rewarded ads stay available while interstitials are suppressed.
            if (!consentManager.consentInfo.canRequestAds() || isPremiumUser()) {
                Log.d("AdManager", "Cannot request rewarded ads due to consent status or premium user");
            } else if (this.rewardedAd != null) {
                Log.d("AdManager", "Rewarded ad already loaded");
            } else {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = builder.build();
                RewardedAd.load(this.context, "YOUR_REWARDED_AD_UNIT_ID", request, new RewardedLoadCallback(this));
            }
        } catch (Exception e) {
            Log.e("AdManager", "Error loading rewarded ad", e);
            this.rewardedAd = null;
        }
    }

    public final void onConsentGathered() {
        try {
            Log.d("AdManager", "Consent gathered, can request ads: " + consentManager.consentInfo.canRequestAds());
            if (consentManager.consentInfo.canRequestAds()) {
                // Returns without loading until consentGathered is set, which AdInitListener does
                // when initialization completes.
                if (!this.consentGathered || isPremiumUser() || isTemporaryAdFree()) {
                    return;
                }
                loadInterstitial();
                loadRewarded();
            }
        } catch (Exception e) {
            Log.e("AdManager", "Error handling consent gathered", e);
        }
    }

    // A navigation (tab change, back) counts as a scene switch: every second one may show an ad.
    public final void onSceneSwitch(Activity activity) {
        if (isPremiumUser() || isTemporaryAdFree()) {
            return;
        }
        // With a threshold of 2, the first switch logs scene_switch_1 and shows nothing. The
        // second logs scene_switch_2, tries an interstitial and resets the count to 0.
        int count = this.sceneSwitchCount + 1;
        this.sceneSwitchCount = count;
        String label = "scene_switch_" + count;
        this.analytics.logAdImpression("interstitial_trigger", label);
        if (this.sceneSwitchCount >= this.sceneSwitchThreshold) {
            showInterstitial(activity, "scene_switch");
            // The reset happens even when showInterstitial was suppressed or had no ad, so the
            // next attempt waits for two more switches.
            this.sceneSwitchCount = 0;
        }
    }

    public final void showInterstitial(Activity activity, String reason) {
        if (activity == null) {
            Log.w("AdManager", "Cannot show ad: activity is null");
            return;
        }
        if (!consentManager.consentInfo.canRequestAds() || isPremiumUser() || isTemporaryAdFree()) {
            Log.d("AdManager", "Cannot show ad due to consent status, premium user, or temporary ad-free");
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // For a show at 100000 ms, a call at 130000 gives 30000 < 45000 and is suppressed, while a
        // call at 145000 gives exactly 45000 and passes.
        if (currentTimeMillis - this.lastShownTime < this.minIntervalMillis) {
            Log.d("AdManager", "Ad suppressed due to frequency control (" + reason + ")");
            return;
        }
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            Log.d("AdManager", "Showing interstitial ad: ".concat(reason));
            // Time and impression are recorded before show(), so a failed show still restarts the
            // 45-second wait.
            this.lastShownTime = currentTimeMillis;
            this.analytics.logAdImpression("interstitial", reason);
            ad.show(activity);
            return;
        }
        Log.d("AdManager", "No interstitial ad available for: ".concat(reason));
        // This trigger is dropped; the load only prepares an ad for a later one.
        loadInterstitial();
    }

    public final void showRewarded(Activity activity, Function0<Unit> composeAction) {
        if (activity == null) {
            Log.w("AdManager", "Cannot show rewarded ad: activity is null");
            return;
        }
        // Only consent is checked here; premium and ad-free state do not block a user-requested
        // rewarded ad.
        if (!consentManager.consentInfo.canRequestAds()) {
            Log.d("AdManager", "Cannot show rewarded ad due to consent status");
            return;
        }
        RewardedAd ad = this.rewardedAd;
        if (ad != null) {
            Log.d("AdManager", "Showing rewarded ad");
            this.analytics.logAdImpression("rewarded", "user_initiated");
            // rewardedAd stays set while showing; AdEventCallback clears it and reloads on
            // dismissal or failure.
            ad.show(activity, new OnUserEarnedRewardListener(composeAction, 4));
            return;
        }
        Log.d("AdManager", "No rewarded ad available");
        loadRewarded();
    }
}
