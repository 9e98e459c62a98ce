// Stand-in for the Google Mobile Ads SDK's mediation interstitial listener (the app names it rr);
// u is the adapter listener (jb) it reports to.
package com.google.android.gms.internal.ads;

import mediation.MediationListener;

public final class rr implements MediationListener {
    public final Object u;

    public rr(jb u) {
        this.u = u;
    }
}
