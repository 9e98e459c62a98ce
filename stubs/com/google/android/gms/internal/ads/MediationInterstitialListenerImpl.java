// Stand-in for the Google Mobile Ads SDK's mediation interstitial listener: adapterListener is the
// MediationAdapterListener it reports to.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class MediationInterstitialListenerImpl implements MediationInterstitialListener {
    public final Object adapterListener;

    public MediationInterstitialListenerImpl(MediationAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }
}
