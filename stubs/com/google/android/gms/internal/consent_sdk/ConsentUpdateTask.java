// Stand-in for the User Messaging Platform (consent) SDK's consent-information update, run on its
// background executor: updates the state, loads a form where consent is asked for, and reports
// success on the main thread (with no server here, an update cannot fail).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class ConsentUpdateTask implements Runnable {
    private final ConsentComponents components;
    private final ConsentCallback onSuccess;

    public ConsentUpdateTask(ConsentComponents components, Activity activity, ConsentRequestParameters parameters,
                             ConsentCallback onSuccess, ConsentInformation.OnConsentInfoUpdateFailureListener onFailure, int kind, boolean retry) {
        this.components = components;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        ConsentInformation state = (ConsentInformation) components.consentStateProvider.get();
        state.update();
        if (state.getConsentStatus() >= 2) {
            FormManager formManager = (FormManager) components.formManagerProvider.get();
            formManager.loadForm();
            state.formHolder.form.set(formManager.loadedForm.get());
        }
        synchronized (state.retryLock) {
            state.retryInProgress = false;
        }
        MainThread.handler.post(onSuccess::onFinished);
    }
}
