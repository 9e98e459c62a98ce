// Stand-in for the User Messaging Platform (consent) SDK's ConsentRequestParameters and its Builder.
package com.google.android.ump;

public final class ConsentRequestParameters {
    /**
     * Builder sets nothing here, unlike the real one with setTagForUnderAgeOfConsent.
     */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }

    private ConsentRequestParameters() {}
}
