// Stand-in for the Google Mobile Ads SDK's InitializationStatus: the state of each mediation adapter
// (this stand-in has none).
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public final class InitializationStatus {
    private final Map<String, String> adapters = Collections.emptyMap();

    /**
     * The SDK's status offers getAdapterStatusMap, not summary.
     */
    public String summary() {
        return adapters.isEmpty() ? "no mediation adapters" : adapters.toString();
    }
}
