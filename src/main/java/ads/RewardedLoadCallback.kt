/*
 * Stores a loaded rewarded ad on AdManager and sets an AdEventCallback as its remote ad's content
 * callback, or clears the stored ad when loading fails.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Load callback for rewarded ads — stores the loaded ad in AdManager.
 */
internal class RewardedLoadCallback(
    val adManager: AdManager
) : AdLoadCallback() {

    override fun onAdLoaded(ad: Any) {
        val rewardedAd = ad as RewardedAd
        Log.d("AdManager", "Rewarded ad loaded successfully")
        adManager.rewardedAd = rewardedAd
        rewardedAd.remoteAd.contentCallback = AdEventCallback(adManager, 1)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.w("AdManager", "Rewarded ad failed to load: ${adError.message}")
        // Clearing on failure keeps an earlier loaded ad from outliving a failed reload.
        adManager.rewardedAd = null
    }
}
