/*
 * Stand-in for the Google User Messaging Platform consent SDK (not served by any registry here): FormError (error code and message).
 * The update succeeds, no form is required, and ads cannot be requested.
 */
package consent;

public class ConsentError {
    public final int errorCode;
    public final String message;

    public ConsentError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
