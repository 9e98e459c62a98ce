// Stand-in for the Google Mobile Ads SDK's mediation adapter listener: what an adapter's
// interstitial reports.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface MediationAdapterListener {
    void onAdClosed() throws RemoteException;

    void onAdOpened() throws RemoteException;
}
