// Stand-in for the User Messaging Platform (consent) SDK's component graph: one per application.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public final class ConsentComponents {
    private static ConsentComponents instance;

    private final Context context;
    public final BackgroundExecutor executor = new BackgroundExecutor();
    public final LazyProvider consentStateProvider;
    public final LazyProvider formManagerProvider;

    private ConsentComponents(Context context) {
        this.context = context;
        consentStateProvider = new LazyProvider(() -> new ConsentInformation(this, context));
        formManagerProvider = new LazyProvider(() -> new FormManager((ConsentInformation) consentStateProvider.get(), executor));
    }

    public static synchronized ConsentComponents forActivity(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new ConsentComponents(app);
        return instance;
    }
}
