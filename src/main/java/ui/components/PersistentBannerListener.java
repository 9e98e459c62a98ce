/*
 * Receives banner ad events and handles them in one of two ways, fixed by the constructor used.
 * Mode 0 writes the load result into two Compose states and logs impressions and clicks to
 * analytics. Mode 1 refreshes the ad manager's response info after a load or a failed load, then
 * forwards each event to a delegate listener under a lock. The three generic fields change meaning
 * with the mode, so each handler casts them according to its mode.
 */
package ui.components;

import android.os.RemoteException;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import app.analytics.AnalyticsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.AdViewManager;

// The banner AdView's listener.
// Mode 0 reports banner events to analytics and the UI state; mode 1 forwards events to a delegate listener.
public final class PersistentBannerListener extends AdListener {

    /**
     * Only 0 or 1, as set by the two constructors; every handler tests it before casting the
     * fields below.
     */
    public final int mode;
    /**
     * Holds the analytics manager in mode 0; in mode 1 it is a private lock held around every read
     * of the delegate.
     */
    public final Object analyticsOrLock;
    /**
     * Non-final because the mode 1 constructor leaves it null. Each mode 1 handler checks for
     * null, so events that arrive while no delegate is stored are dropped.
     */
    public Object loadedStateOrDelegate;
    public final Object errorStateOrAdManager;

    public PersistentBannerListener(
        AnalyticsManager analyticsManager,
        MutableState isLoadedState,
        MutableState hasErrorState
    ) {
        this.mode = 0;
        this.analyticsOrLock = analyticsManager;
        this.loadedStateOrDelegate = isLoadedState;
        this.errorStateOrAdManager = hasErrorState;
    }

    public PersistentBannerListener(AdViewManager adManager) {
        this.mode = 1;
        this.errorStateOrAdManager = adManager;
        // The lock is created here, so it exists before any event can arrive.
        this.analyticsOrLock = new Object();
    }

    private final void noOp() {}

    @Override
    public final void onAdLoaded() {
        switch (mode) {
            case 0:
                {
                    ((MutableState) loadedStateOrDelegate).setValue(Boolean.TRUE);
                    ((MutableState) errorStateOrAdManager).setValue(Boolean.FALSE);
                    ((AnalyticsManager) analyticsOrLock).logAdImpression("banner", "persistent");
                    return;
                }
            default:
                {
                    // Response info is refreshed before forwarding and outside the lock, so it is
                    // already updated when the delegate is called.
                    updateResponseInfo();
                    synchronized (analyticsOrLock) {
                        // The delegate is read into a local under the lock, so the null check and
                        // the call use the same reference.
                        AdListener delegate = (AdListener) loadedStateOrDelegate;
                        if (delegate != null) {
                            delegate.onAdLoaded();
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (mode) {
            // Mode 0 sets the opposite states of onAdLoaded: loaded false, error true.
            case 0:
                {
                    // The message and the numeric code are logged separately; no analytics event
                    // is sent for a failure.
                    Log.e("PersistentBannerAd", "Banner ad failed to load: " + error.getMessage());
                    Log.e("PersistentBannerAd", "Error code: " + error.getCode());
                    ((MutableState) loadedStateOrDelegate).setValue(Boolean.FALSE);
                    ((MutableState) errorStateOrAdManager).setValue(Boolean.TRUE);
                    return;
                }
            default:
                {
                    updateResponseInfo();
                    synchronized (analyticsOrLock) {
                        AdListener delegate = (AdListener) loadedStateOrDelegate;
                        if (delegate != null) {
                            delegate.onAdFailedToLoad(error);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        switch (mode) {
            // A swipe-gesture click is logged as the same click event as onAdClicked, so analytics
            // counts the two alike.
            case 0:
                ((AnalyticsManager) analyticsOrLock).logAdClicked("banner", "persistent");
                return;
            default:
                synchronized (analyticsOrLock) {
                    AdListener delegate = (AdListener) loadedStateOrDelegate;
                    if (delegate != null) {
                        delegate.onAdSwipeGestureClicked();
                    }
                }
                return;
        }
    }

    @Override
    public final void onAdClicked() {
        switch (mode) {
            case 0:
                ((AnalyticsManager) analyticsOrLock).logAdClicked("banner", "persistent");
                return;
            default:
                synchronized (analyticsOrLock) {
                    AdListener delegate = (AdListener) loadedStateOrDelegate;
                    if (delegate != null) {
                        delegate.onAdClicked();
                    }
                }
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (mode) {
            // Mode 0 ignores the close event and leaves its states as they are.
            case 0:
                return;
            default:
                synchronized (analyticsOrLock) {
                    AdListener delegate = (AdListener) loadedStateOrDelegate;
                    if (delegate != null) {
                        delegate.onAdClosed();
                    }
                }
                return;
        }
    }

    @Override
    public void onAdOpened() {
        switch (mode) {
            // The cases are reversed here: only mode 1 forwards, and mode 0 falls to the default
            // and does nothing.
            case 1:
                synchronized (analyticsOrLock) {
                    AdListener delegate = (AdListener) loadedStateOrDelegate;
                    if (delegate != null) {
                        delegate.onAdOpened();
                    }
                }
                return;
            default:
                return;
        }
    }

    // Passes the current response info of the ad manager on to its target
    private void updateResponseInfo() {
        // Assumes mode 1, where this field holds the ad manager; only the mode 1 branches call
        // this method.
        AdViewManager adManager = (AdViewManager) errorStateOrAdManager;
        AdViewManager.ResponseInfoHolder responseTarget = (AdViewManager.ResponseInfoHolder) adManager.responseInfoHolder;
        AdViewManager.AdService adService = (AdViewManager.AdService) adManager.adService;
        AdViewManager.RemoteResponseInfo responseInfo = null;
        // With no ad service, or when the remote call throws, null is passed on to the target.
        if (adService != null) {
            try {
                responseInfo = adService.getResponseInfo();
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            }
        }
        responseTarget.setResponseInfo(responseInfo);
    }
}
