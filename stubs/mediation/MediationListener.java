// Stand-in for the Google Mobile Ads SDK's MediationInterstitialListener (only named by the app).
package mediation;

public interface MediationListener {}
