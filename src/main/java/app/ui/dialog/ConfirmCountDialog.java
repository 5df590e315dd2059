/*
 * Asks the user to confirm an action on a number of files. v picks the callback, setupViews
 * formats the title and message with the count from the arguments, and DialogButtonListener calls
 * the callback on confirm.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import app.ui.binding.ConfirmCountBinding;

public final class ConfirmCountDialog extends BaseHiltDialogFragment<ConfirmCountBinding> {
   public DialogConfirmCallback callback;

   @Override
   public final Object getBinding() {
      return ConfirmCountBinding.inflate(getLayoutInflater());
   }

   @Override
   public final void setupListeners() {
      ((ConfirmCountBinding) requireBinding()).btnConfirm.setOnClickListener(new DialogButtonListener(this, 0));
      ((ConfirmCountBinding) requireBinding()).btnCancel.setOnClickListener(new DialogButtonListener(this, 1));
   }

   @Override
   public final void onAttach(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // The callback is the host activity, or else the parent fragment
      androidx.fragment.app.FragmentActivity hostActivity = getActivity();
      // The host activity wins when both it and the parent fragment implement
      // DialogConfirmCallback; if neither does, callback stays null.
      if (hostActivity instanceof DialogConfirmCallback) {
         this.callback = (DialogConfirmCallback) hostActivity;
         return;
      }
      androidx.fragment.app.Fragment parent = getParentFragment();
      if (parent instanceof DialogConfirmCallback) {
         this.callback = (DialogConfirmCallback) parent;
      }
   }

   @Override
   public final void initialize(Bundle bundle) {
      BaseBundle arguments = getArguments();
      Integer count;
      if (arguments != null) {
         // getInt returns 0 when number_file is absent, while missing arguments pass null to both
         // strings instead.
         count = arguments.getInt("number_file");
      } else {
         count = null;
      }
      ((ConfirmCountBinding) requireBinding()).txtTitle.setText(getString(2131951755, count));
      ((ConfirmCountBinding) requireBinding()).txtMessage.setText(getString(2131951764, count));
   }

   @Override
   public final void observeData() {
   }
}
