// Stand-in for the Google Mobile Ads SDK's mediation adapter base (only named by the app).
package com.google.ads.mediation;

/**
 * Empty here; the SDK's class carries the banner and interstitial adapter code.
 */
public abstract class AbstractAdViewAdapter {}
