/*
 * Small information dialog whose only required view is an OK button. A click on it is routed to
 * ClickDispatcher action 3, and setupViews makes a touch outside the dialog cancel it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base2.BindingDialogFragment;
import app.ui.binding.InfoDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InfoDialogFragment2 extends BindingDialogFragment<InfoDialogBinding> {
    public InfoDialogFragment2() {
    }

    @Override // app.base2.BindingDialogFragment
    public final Object getBinding() {
        View view = this.getLayoutInflater().inflate(2131558463, null, false);
        // The OK button is the only id checked, so its absence is the only failure, and it is
        // reported by resource name.
        TextView okButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362028);
        if (okButton != null) {
            return new InfoDialogBinding((LinearLayout) view, okButton);
        }

        String resourceName = view.getResources().getResourceName(2131362028);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.base2.BindingDialogFragment
    public final void setupListeners() {
        ((InfoDialogBinding) this.requireBinding()).okButton.setOnClickListener(new ClickDispatcher(3, this));
    }

    @Override // app.base2.BindingDialogFragment
    public final void observeData() {
    }

    @Override
    public final void initialize(Bundle bundle) {
        Dialog dialog = getDialog();
        // The dialog object may not exist yet; when it is null, the outside-touch setting is
        // skipped.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }

    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // Any exception raised while checking whether the parent is a CountdownOfferFragment is
        // caught, so attaching never fails here; a parent of another type gives null.
        try {
            androidx.fragment.app.Fragment parent = this.getParentFragment();
            CountdownOfferFragment offerFragment;
            if (parent instanceof CountdownOfferFragment) {
                offerFragment = (CountdownOfferFragment) parent;
            } else {
                offerFragment = null;
            }
        } catch (Exception e) {
        }

    }
}
