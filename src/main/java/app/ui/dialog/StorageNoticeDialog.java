/*
 * Shows a storage notice with one confirm button. The button is wired in setupViews rather than
 * bindListeners, to ClickDispatcher kind 8, and N makes the dialog non-cancelable after super.N
 * runs.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.base2.BindingDialogFragment;
import app.ui.binding.StorageNoticeBinding;
import com.zalvifen.fileviewer.documentreader.R;

public final class StorageNoticeDialog extends BindingDialogFragment<StorageNoticeBinding> {
   @Override
   public final Object getBinding() {
      View inflate = getLayoutInflater().inflate(2131558467, null, false);
      int i = R.id.confirm_btn;
      Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.confirm_btn);
      if (button != null) {
         return new StorageNoticeBinding((ConstraintLayout) inflate, button);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
   }

   @Override
   public final void setupListeners() {
   }

   @Override
   public final void onStart() {
      // super.N runs first; then G0 is set to false and the Dialog in L0, when present, gets
      // setCancelable(false), so the back key does not cancel it.
      super.onStart();
      setCancelable(false);
      Dialog dialog = getDialog();
      if (dialog != null) {
         dialog.setCancelable(false);
      }
   }

   @Override
   public final void initialize(Bundle bundle) {
      ((StorageNoticeBinding) requireBinding()).confirmBtn.setOnClickListener(new ClickDispatcher(8, this));
   }

   @Override
   public final void observeData() {
   }
}
