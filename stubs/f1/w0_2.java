// Stand-in for the Google Mobile Ads SDK's response info (the app names it f1.w0_2).
package f1;

public interface w0_2 {}
