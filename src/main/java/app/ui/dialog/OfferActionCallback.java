/*
 * Receives the cancel and confirm outcomes chosen in RewardDialogFragment.
 */
package app.ui.dialog;

public interface OfferActionCallback {
    void onCancel();

    void onConfirm();
}
