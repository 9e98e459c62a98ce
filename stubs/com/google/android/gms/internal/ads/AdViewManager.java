// Stand-in for the Google Mobile Ads SDK's manager behind a banner AdView: responseInfoHolder is
// the target (a ResponseInfoHolder) that gets the response info, adService the ad service (an
// AdService) that gives it.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class AdViewManager {
    /** The response info of the last ad request. */
    public interface RemoteResponseInfo {}

    public interface ResponseInfoHolder {
        void setResponseInfo(RemoteResponseInfo responseInfo);
    }

    public interface AdService {
        RemoteResponseInfo getResponseInfo() throws RemoteException;
    }

    public Object responseInfoHolder;
    public Object adService;
}
