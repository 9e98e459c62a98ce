// Stand-in for the Google Mobile Ads SDK's mediation adapter listener (the app names it jb):
// c = the ad closed, o = the ad opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface jb {
    void c() throws RemoteException;

    void o() throws RemoteException;
}
