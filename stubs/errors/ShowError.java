// Stand-in for the Google Mobile Ads SDK's AdError: a code and a message.
package errors;

public class ShowError {
    public final int code;
    public final String message;

    public ShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
