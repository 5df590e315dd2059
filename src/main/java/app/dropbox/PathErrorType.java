/*
 * Lists lookup failure kinds; LookupError.equals branches on their declaration order.
 */
package app.dropbox;

public enum PathErrorType {
    INVALID_ROOT,
    NO_PERMISSION,
    OTHER,
}
