// Stand-in for the User Messaging Platform (consent) SDK's FormError.
package consenterror;

public final class ConsentFormError {
    public final String message;

    public ConsentFormError(String message) {
        this.message = message;
    }
}
