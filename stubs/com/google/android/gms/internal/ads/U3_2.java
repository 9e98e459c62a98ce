// Stand-in for the Google Mobile Ads SDK's banner ad manager (the app names it U3_2): c is the
// response-info target (V3.b_2), i the ad service (f1.K_2).
package com.google.android.gms.internal.ads;

public final class U3_2 {
    public Object c;
    public Object i;
}
