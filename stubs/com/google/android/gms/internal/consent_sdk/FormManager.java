// Stand-in for the User Messaging Platform (consent) SDK's form loader: holds the loaded form.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

public final class FormManager {
    public final AtomicReference<ConsentForm> loadedForm = new AtomicReference<>();
    public final Executor executor;
    final ConsentInformation state;

    FormManager(ConsentInformation state, Executor executor) {
        this.state = state;
        this.executor = executor;
    }

    public void loadForm() {
        loadedForm.set(new ConsentForm(state));
    }
}
