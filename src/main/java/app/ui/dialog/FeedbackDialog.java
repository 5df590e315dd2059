/*
 * Dialog for a FeedbackFragment. A back press on the "feedback" page returns to "problem", and on
 * any other page it dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDialog extends Dialog {
   public final FeedbackFragment fragment;

   @Override
   public final void onBackPressed() {
      if (Intrinsics.areEqual(this.fragment.currentPage, "feedback")) {
         this.fragment.showPage("problem");
      } else {
         FeedbackDialog dialog = this;
         dialog.dismiss();
      }

   }

   public FeedbackDialog(FeedbackFragment fragment, androidx.fragment.app.FragmentActivity context, int themeResId) {
      super(context, themeResId);
      this.fragment = fragment;
   }
}
