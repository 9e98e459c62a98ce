// Stand-in for the User Messaging Platform (consent) SDK's lazy component provider.
package com.google.android.gms.internal.consent_sdk;

import java.util.function.Supplier;

public final class LazyProvider {
    private final Supplier<Object> factory;
    private Object value;

    LazyProvider(Supplier<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (value == null) value = factory.get();
        return value;
    }
}
