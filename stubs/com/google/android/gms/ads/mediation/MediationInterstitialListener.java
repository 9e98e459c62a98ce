// Stand-in for the Google Mobile Ads SDK's MediationInterstitialListener (only named by the app).
package com.google.android.gms.ads.mediation;

/**
 * Empty, unlike the SDK's interface with its callbacks.
 */
public interface MediationInterstitialListener {}
