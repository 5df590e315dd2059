/*
 * Stand-in for the Box Android SDK (not served by any registry here): the answer of a download,
 * under the name that app/box uses.
 */
package app.box.model;

public class BoxFileItem extends BoxResult {
}
