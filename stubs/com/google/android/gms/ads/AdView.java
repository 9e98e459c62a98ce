// Stand-in for the Google Mobile Ads SDK (not available here): a banner AdView is a plain placeholder
// view of the banner size; loadAd reports "loaded" to its listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A plain View; the SDK's AdView is a ViewGroup.
 */
public final class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always reports loaded, even with no size or unit id set, where the SDK throws.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    // A placeholder has nothing to refresh or stop while the screen is paused.
    public void resume() {}

    public void pause() {}

    public void destroy() {
        adListener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : Math.round(adSize.width * density);
        int height = adSize == null ? 0 : Math.round(adSize.height * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
