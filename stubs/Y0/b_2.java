// Stand-in for the Google Mobile Ads SDK's AdListener (the app names it Y0.b_2): i = loaded,
// b = failed to load, j / G = clicked, a = closed, f = opened. All do nothing unless overridden.
package Y0;

import adsbase.LoadAdError;

public abstract class b_2 {
    public void i() {}

    public void b(LoadAdError error) {}

    public void j() {}

    public void G() {}

    public void a() {}

    public void f() {}
}
