/*
 * Receives the AdMob initialization result and marks consent as gathered on the AdManager. It then
 * preloads both ad types when consent allows ads and the user is neither premium nor temporarily
 * ad-free.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final AdManager manager;

    public AdInitListener(AdManager manager) {
        this.manager = manager;
    }

    public final void onInitializationComplete(InitializationStatus status) {
        Log.d("AdManager", "AdMob initialized: " + status.summary());
        AdManager adManager = this.manager;
        // Set before loading, because AdManager.onConsentGathered returns without loading while
        // this flag is false.
        adManager.consentGathered = true;
        if (adManager.consentManager.consentInfo.canRequestAds() && !adManager.isPremiumUser() && !adManager.isTemporaryAdFree()) {
            adManager.loadInterstitial();
            adManager.loadRewarded();
        }
    }
}
