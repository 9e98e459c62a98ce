/*
 * Ties a banner AdView to the lifecycle it is registered with, forwarding the resume, pause and
 * destroy callbacks to the matching AdView call. Each call is wrapped so an exception from the ad
 * view is logged under the PersistentBannerAd tag and does not propagate out of the lifecycle
 * callback.
 */
package ui.components;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdView;

// Lifecycle observer that resumes, pauses and destroys the banner AdView with its screen.
public final class BannerLifecycleObserver implements DefaultLifecycleObserver {

    /**
     * Set once at construction, so every callback acts on this same view.
     */
    public final AdView adView;

    public BannerLifecycleObserver(AdView adView) {
        this.adView = adView;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        try {
            adView.resume();
        } catch (Exception e) {
            Log.e("PersistentBannerAd", "Error resuming banner ad", e);
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        try {
            adView.pause();
        } catch (Exception e) {
            Log.e("PersistentBannerAd", "Error pausing banner ad", e);
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        try {
            adView.destroy();
        } catch (Exception e) {
            Log.e("PersistentBannerAd", "Error destroying banner ad", e);
        }
    }
}
