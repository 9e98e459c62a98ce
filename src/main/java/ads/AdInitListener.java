package ads;

import android.util.Log;

import initialization.InitListener;
import initialization.InitStatus;

public final class AdInitListener implements InitListener {
    public final AdManager manager;

    public AdInitListener(AdManager manager) {
        this.manager = manager;
    }

    public final void onInitialized(InitStatus status) {
        Log.d("AdManager", "AdMob initialized: " + status.summary());
        AdManager adManager = this.manager;
        // Set before the check, because onConsentGathered returns early while this flag is false,
        // so ads load only after initialization.
        adManager.consentGathered = true;
        if (adManager.consentInfo.consentInfo.canRequestAds() && !adManager.isPremiumUser() && !adManager.isTemporaryAdFree()) {
            adManager.loadInterstitial();
            adManager.loadRewarded();
        }
    }
}
