// Stand-in for the Google Mobile Ads SDK's AdRequest: what a load is asked with.
package admob;

import builders.RequestBuilder;

public final class LoadRequest {
    public LoadRequest(RequestBuilder builder) {}
}
