// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: what a full-screen ad reports
// while it is shown. All do nothing unless overridden.
package admob;

import errors.ShowError;

public abstract class FullScreenCallback {
    public void onAdShown() {}

    public void onAdImpression() {}

    public void onAdClicked() {}

    public void onAdDismissed() {}

    public void onAdFailedToShow(ShowError error) {}
}
