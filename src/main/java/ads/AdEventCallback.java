/*
 * Routes full-screen ad events to one of three handlers, picked by the kind fixed at construction.
 * For kinds 0 and 1 it updates the AdManager owner. On show it sets adShowing. On dismissal or
 * show failure it clears the held ad and starts a new load. Clicks and impressions are logged to
 * the manager's analytics. For any other kind, opened and closed events go to the mediation
 * listener's adapterListener on the main thread; the other events are ignored.
 */
package ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.MediationAdapterListener;
import com.google.android.gms.internal.ads.MediationInterstitialListenerImpl;

/**
 * One class serves three roles chosen by kind. owner is an AdManager for kinds 0 and 1 and a
 * MediationInterstitialListener for any other kind.
 */
public final class AdEventCallback extends FullScreenContentCallback {
    // 0 = interstitial, 1 = rewarded, 2 = mediation adapter listener
    public final int kind;
    /**
     * Each callback casts owner by kind, so an owner whose type does not match its kind throws
     * ClassCastException on the first event.
     */
    public final Object owner;

    /**
     * Builds the mediation variant; kind is fixed at 2, so every callback takes its default
     * branch.
     */
    public AdEventCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener owner) {
        super();
        this.kind = 2;
        this.owner = owner;
    }

    /**
     * With an AdManager owner, kind must be 0 or 1, because any other value routes events to the
     * default branches, which cast owner to the mediation listener type.
     */
    public AdEventCallback(AdManager owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                Log.d("AdManager", "Interstitial ad dismissed");
                AdManager adManager = (AdManager) this.owner;
                adManager.adShowing = false;
                // The ad must be nulled before loadInterstitial, which returns early while
                // interstitialAd is still set.
                adManager.interstitialAd = null;
                adManager.loadInterstitial();
                return;
            case 1:
                Log.d("AdManager", "Rewarded ad dismissed");
                AdManager adManager2 = (AdManager) this.owner;
                adManager2.adShowing = false;
                // Cleared first for the same reason: loadRewarded skips loading while rewardedAd
                // is non-null.
                adManager2.rewardedAd = null;
                adManager2.loadRewarded();
                return;
            default:
                MediationInterstitialListenerImpl listener = (MediationInterstitialListenerImpl) this.owner;
                // getClass() throws NullPointerException on a null owner before any other work.
                listener.getClass();
                // Throws IllegalStateException when called off the main thread, so the close is
                // never forwarded from a background thread.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                // A RemoteException from the listener is logged and not rethrown, so the SDK
                // callback returns normally.
                try {
                    ((MediationAdapterListener) listener.adapterListener).onAdClosed();
                    return;
                } catch (RemoteException e1) {
                    AdLog.warn("#007 Could not call remote method.", e1);
                    return;
                }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                Log.d("AdManager", "Interstitial ad shown");
                ((AdManager) this.owner).adShowing = true;
                return;
            case 1:
                Log.d("AdManager", "Rewarded ad shown");
                ((AdManager) this.owner).adShowing = true;
                return;
            default:
                MediationInterstitialListenerImpl listener = (MediationInterstitialListenerImpl) this.owner;
                listener.getClass();
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    ((MediationAdapterListener) listener.adapterListener).onAdOpened();
                    return;
                } catch (RemoteException e1) {
                    AdLog.warn("#007 Could not call remote method.", e1);
                    return;
                }
        }
    }

    @Override
    public void onAdClicked() {
        switch (this.kind) {
            case 0:
                Log.d("AdManager", "Interstitial ad clicked");
                ((AdManager) this.owner).analytics.logAdClicked("interstitial", "unknown");
                return;
            case 1:
                Log.d("AdManager", "Rewarded ad clicked");
                ((AdManager) this.owner).analytics.logAdClicked("rewarded", "unknown");
                return;
            // The mediation variant ignores clicks, show failures and impressions.
            default:
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.kind) {
            case 0:
                Log.w("AdManager", "Interstitial ad failed to show: " + error.getMessage());
                AdManager adManager = (AdManager) this.owner;
                // A failed show is handled like a dismissal: release the ad and request a new one,
                // so the next trigger has an ad.
                adManager.adShowing = false;
                adManager.interstitialAd = null;
                adManager.loadInterstitial();
                return;
            case 1:
                Log.w("AdManager", "Rewarded ad failed to show: " + error.getMessage());
                AdManager adManager2 = (AdManager) this.owner;
                adManager2.adShowing = false;
                adManager2.rewardedAd = null;
                adManager2.loadRewarded();
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.kind) {
            case 0:
                Log.d("AdManager", "Interstitial ad impression");
                ((AdManager) this.owner).analytics.logAdImpression("interstitial", "unknown");
                return;
            case 1:
                Log.d("AdManager", "Rewarded ad impression");
                ((AdManager) this.owner).analytics.logAdImpression("rewarded", "unknown");
                return;
            default:
                return;
        }
    }
}
