// Stand-in for the Google Mobile Ads SDK's response-info holder (the app names it V3.b_2).
package V3;

import f1.w0_2;

public interface b_2 {
    void b1(w0_2 responseInfo);
}
