/*
 * Stand-in for the Box Android SDK (not served by any registry here): the HTTP methods of a
 * request, under the name that app/box uses.
 */
package app.box.request;

public enum BoxRequestMethod {
    GET, POST, PUT, DELETE
}
