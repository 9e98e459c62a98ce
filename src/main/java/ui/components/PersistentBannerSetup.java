/*
 * Coroutine body that, when its captured flags allow, attaches a listener to the banner AdView and
 * starts one ad load. The captured values are fixed per instance. Each call copies them into a
 * fresh instance through create and runs it straight through, since the body has no suspension
 * point.
 */
package ui.components;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import app.analytics.AnalyticsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Attaches the listener and loads the banner when it should be shown
public final class PersistentBannerSetup extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdView adView;
    public final boolean isLoadAllowed;
    public final boolean isPurchased;
    public final MutableState showBanner;
    public final AnalyticsManager listener;
    public final MutableState isLoading;
    public final MutableState hasError;

    public PersistentBannerSetup(AdView adView, boolean isLoadAllowed, boolean isPurchased,
                           MutableState showBanner, AnalyticsManager listener,
                           MutableState isLoading, MutableState hasError, Continuation completion) {
        super(2, completion);
        this.adView = adView;
        this.isLoadAllowed = isLoadAllowed;
        this.isPurchased = isPurchased;
        this.showBanner = showBanner;
        this.listener = listener;
        this.isLoading = isLoading;
        this.hasError = hasError;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PersistentBannerSetup(adView, isLoadAllowed, isPurchased, showBanner, listener, isLoading, hasError, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance per call gives each run its own continuation while reusing the same
        // captured values.
        PersistentBannerSetup setup = (PersistentBannerSetup) create(scope, (Continuation) completion);
        setup.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before the body runs.
        ResultKt.throwOnFailure(result);
        // All four must hold: a view exists, showBanner is true, and both isLoadAllowed and
        // isPurchased are false. For example, with isPurchased true nothing is attached or loaded
        // and the states stay untouched.
        if (adView != null && (Boolean) showBanner.getValue() && !isLoadAllowed && !isPurchased) {
            try {
                // The listener is attached before loadAd so the outcome of this request reaches
                // it. It receives the same isLoading and hasError states that the catch block
                // below sets.
                adView.setAdListener(new PersistentBannerListener(listener, isLoading, hasError));

                AdRequest.Builder requestOptions = new AdRequest.Builder();
                AdRequest adRequest = requestOptions.build();
                adView.loadAd(adRequest);
            } catch (Exception e) {
                Log.e("PersistentBannerAd", "Error setting up AdView", e);
                // A setup failure leaves the same states as a failed load: isLoading false,
                // hasError true.
                isLoading.setValue(Boolean.FALSE);
                hasError.setValue(Boolean.TRUE);
            }
        }

        return Unit.INSTANCE;
    }
}
