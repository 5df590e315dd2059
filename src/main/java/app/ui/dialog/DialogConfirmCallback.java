/*
 * One-method interface that ConfirmCountDialog looks for on its host.
 */
package app.ui.dialog;

// Notified when the user confirms a dialog.
public interface DialogConfirmCallback {
   void onConfirm();
}
