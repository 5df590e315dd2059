/*
 * Stand-in for the Box Android SDK (not served by any registry here): the base of the models that
 * Box answers with, under the name that app/box uses.
 */
package app.box.model;

public class BoxResult {
}
