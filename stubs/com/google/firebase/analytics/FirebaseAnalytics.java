// Stand-in for Firebase Analytics (its client records for Google's servers through Google Play
// services, neither of which exists here). It writes each event with its parameters and each user
// property to the Android log under the tag "FA", so that a run shows what was logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    public static final class Event {
        public static final String PURCHASE = "purchase";
    }

    public static final class Param {
        public static final String VALUE = "value";
    }

    private static FirebaseAnalytics instance;

    /**
     * The context argument is ignored in this stub, whereas the real getInstance uses it to set up
     * the analytics client.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder(name);
        if (params != null) {
            for (String key : params.keySet()) text.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i("FA", text.toString());
    }

    public void setUserProperty(String name, String value) {
        Log.i("FA", "user property " + name + "=" + value);
    }
}
