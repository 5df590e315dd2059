/*
 * Builds a single-button dialog: createBinding inflates the layout and wraps its root together
 * with btnClose, and bindListeners wires that button to ClickDispatcher kind 0, which calls
 * dismiss() on this fragment. setupViews and onDestroyView do nothing.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.base2.BindingDialogFragment;
import app.ui.binding.TextFrameBinding;
import com.zalvifen.fileviewer.documentreader.R;

public final class InfoDialogFragment extends BindingDialogFragment<TextFrameBinding> {
   @Override
   public final Object getBinding() {
      // If btnClose is missing from the inflated layout, the exception names that ID through
      // getResourceName instead of a binding being built with a null view.
      View inflate = getLayoutInflater().inflate(2131558459, null, false);
      int i = R.id.btnClose;
      TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnClose);
      if (textView != null) {
         return new TextFrameBinding((FrameLayout) inflate, textView);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
   }

   @Override
   public final void setupListeners() {
      ((TextFrameBinding) requireBinding()).titleText.setOnClickListener(new ClickDispatcher(0, this));
   }

   @Override
   public final void onAttach(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // Any exception from U() or the check is swallowed, so attaching does not fail because of
      // it.
      try {
         androidx.fragment.app.Fragment parent = getParentFragment();
         if (parent instanceof CountdownOfferFragment) {
            CountdownOfferFragment offerFragment = (CountdownOfferFragment) parent;
         }
      } catch (Exception unused) {
      }
   }

   @Override
   public final void initialize(Bundle bundle) {
   }

   @Override
   public final void observeData() {
   }
}
