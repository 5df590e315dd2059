/*
 * Stand-in for the Google User Messaging Platform consent SDK (not served by any registry here): ConsentInformation.ConsentStatus.
 * The update succeeds, no form is required, and ads cannot be requested.
 */
package q6;

public enum d_2 {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED,
    OBTAINED
}
