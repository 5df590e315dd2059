/*
 * Notified by ErrorDialogFragment after its dialog has been dismissed.
 */
package app.ui.dialog;

public interface DismissCallback {
    void onDismissed();
}
