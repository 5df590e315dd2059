/*
 * Handles the three exit-dialog buttons: action 0 calls dismiss() on the dialog, action 1
 * finishes its parentActivity, and any other value calls dismiss() only when parentActivity is set.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

// Click listener for the exit dialog's buttons; action selects the button.
public final class DialogCloseListener implements View.OnClickListener {

   public final int action;
   public final ExitAppDialog owner;

   public DialogCloseListener(ExitAppDialog exitAppDialog, int i) {
      this.action = i;
      this.owner = exitAppDialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            this.owner.dismiss();
            return;
         case 1:
            Activity activity = this.owner.parentActivity;
            if (activity != null) {
               activity.finish();
               return;
            } else {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
               throw null;
            }
         // parentActivity is assigned in ExitAppDialog.v, so this check matters only for a click
         // that arrives before that assignment.
         default:
            ExitAppDialog exitAppDialog = this.owner;
            if (exitAppDialog.parentActivity != null) {
               exitAppDialog.dismiss();
               return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
            throw null;
      }
   }
}
