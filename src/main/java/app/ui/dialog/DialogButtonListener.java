/*
 * Handles the count confirmation dialog's buttons: action 0 calls onConfirm on the callback found
 * during attach and then dismiss(), while any other action only calls dismiss().
 */
package app.ui.dialog;

import android.view.View;

// Click listener for the count confirmation dialog's buttons; action selects the button.
public final class DialogButtonListener implements View.OnClickListener {

   public final int action;
   public final ConfirmCountDialog owner;

   public DialogButtonListener(ConfirmCountDialog confirmCountDialog, int i) {
      this.action = i;
      this.owner = confirmCountDialog;
   }

   @Override
   public final void onClick(View view) {
      int i = this.action;
      ConfirmCountDialog confirmCountDialog = this.owner;
      switch (i) {
         case 0:
            DialogConfirmCallback dialogConfirmCallback = confirmCountDialog.callback;
            // A null callback is skipped, so confirming with no listener just reaches dismiss().
            if (dialogConfirmCallback != null) {
               dialogConfirmCallback.onConfirm();
            }
            confirmCountDialog.dismiss();
            return;
         default:
            confirmCountDialog.dismiss();
            return;
      }
   }
}
