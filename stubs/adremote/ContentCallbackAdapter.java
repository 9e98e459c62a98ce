// Stand-in for the Google Mobile Ads SDK's wrapper that hands a FullScreenContentCallback to an ad.
package adremote;

import admob.FullScreenCallback;

public final class ContentCallbackAdapter {
    public final FullScreenCallback callback;

    public ContentCallbackAdapter(FullScreenCallback callback) {
        this.callback = callback;
    }
}
