/*
 * Records the outcome of an interstitial ad load on the shared AdManager. On success the ad is
 * stored, and an AdEventCallback wrapped in a ContentCallbackAdapter becomes the content callback
 * of its remote ad. On failure the stored ad is cleared and a load_failed impression is logged
 * through the manager's analytics.
 */
package ads

import android.os.RemoteException
import android.util.Log
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.AdLog
import com.google.android.gms.internal.ads.ContentCallbackAdapter
import com.google.android.gms.internal.ads.InterstitialAdImpl
import com.google.android.gms.internal.ads.RemoteInterstitial

/**
 * Load callback for interstitial ads — stores the loaded ad in AdManager.
 */
internal class InterstitialLoadCallback(
    val adManager: AdManager
) : AdLoadCallback() {

    override fun onAdLoaded(ad: Any) {
        val interstitialAd = ad as InterstitialAd
        Log.d("AdManager", "Interstitial ad loaded successfully")
        // Stored before the callback is attached, so the ad stays stored even when remoteAd is
        // null. It also stays stored when the remote call throws RemoteException, which is only
        // logged.
        adManager.interstitialAd = interstitialAd
        val callback = AdEventCallback(adManager, 0)
        val adImpl = interstitialAd as InterstitialAdImpl
        try {
            val fullScreen: RemoteInterstitial? = adImpl.remoteAd
            fullScreen?.setContentCallback(ContentCallbackAdapter(callback))
        } catch (e: RemoteException) {
            AdLog.warn("#007 Could not call remote method.", e)
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.w("AdManager", "Interstitial ad failed to load: ${adError.message}")
        adManager.interstitialAd = null
        adManager.analytics.logAdImpression("interstitial", "load_failed")
    }
}
