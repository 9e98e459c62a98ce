// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder (the int is the tag the app passes).
package builders;

public final class RequestBuilder {
    public RequestBuilder(int kind) {}
}
