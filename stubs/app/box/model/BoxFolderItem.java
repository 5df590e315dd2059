/*
 * Stand-in for the Box Android SDK (not served by any registry here): the entries of a folder
 * listing, under the name that app/box uses.
 */
package app.box.model;

public class BoxFolderItem extends BoxResult {
}
