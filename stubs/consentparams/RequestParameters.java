// Stand-in for the User Messaging Platform (consent) SDK's ConsentRequestParameters (the int is the
// tag the app passes).
package consentparams;

public final class RequestParameters {
    public RequestParameters(int kind) {}
}
