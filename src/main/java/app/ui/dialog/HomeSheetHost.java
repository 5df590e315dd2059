/*
 * Host of HomeSheetDialog: the activity or parent fragment that is told when the sheet closes.
 */
package app.ui.dialog;

public interface HomeSheetHost {
}
