// Stand-in for the Google Mobile Ads SDK's ad service (the app names it f1.K_2); n gives the
// response info.
package f1;

public interface K_2 {
    w0_2 n();
}
