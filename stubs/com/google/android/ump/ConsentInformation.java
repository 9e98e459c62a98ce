// Stand-in for the User Messaging Platform (consent) SDK's ConsentInformation. With no consent server
// here, an update marks consent as required until the user has answered the form once; the answer
// is kept in the app's preferences. Ads may be requested once consent is obtained (or not required).
package com.google.android.ump;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.internal.consent_sdk.ConsentComponents;

public final class ConsentInformation {
    /** The update's failure listener. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public static final class FormHolder {
        public final AtomicReference<ConsentForm> form = new AtomicReference<>();
    }

    public final ConsentComponents components;
    public final FormHolder formHolder = new FormHolder();
    public final Object requestLock = new Object();
    public boolean infoUpdateRequested;
    public final Object retryLock = new Object();
    public boolean retryInProgress;
    public ConsentRequestParameters requestParameters;
    private final SharedPreferences prefs;

    public ConsentInformation(ConsentComponents components, Context context) {
        this.components = components;
        this.prefs = context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    /** 0 = unknown, 1 = not required, 2 = required, 3 = obtained. */
    public int getConsentStatus() {
        return prefs.getInt("status", 0);
    }

    /** 0 = unknown, 1 = required (consent was asked for), 2 = not required. */
    public int privacyOptionsStatus() {
        int status = getConsentStatus();
        return status == 0 ? 0 : status == 3 ? 1 : 2;
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == 1 || status == 3;
    }

    public boolean isInfoUpdateCalled() {
        synchronized (requestLock) {
            return infoUpdateRequested;
        }
    }

    public void update() {
        if (getConsentStatus() == 0) prefs.edit().putInt("status", 2).apply();
    }

    void recordChoice(boolean consented) {
        prefs.edit().putInt("status", 3).putBoolean("personalised_ads", consented).apply();
    }
}
