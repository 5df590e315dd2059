/*
 * Shows a one-button notice dialog. inflateBinding verifies the layout's required views and builds
 * a NoticeBinding, and setClickListeners connects the action button to a DialogClickListener
 * tagged 11. The fragment keeps no state, so restoreState and onPauseView do nothing.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.base2.BindingDialogFragment;
import app.ui.binding.NoticeBinding;

public final class SimpleNoticeFragment extends BindingDialogFragment<NoticeBinding> {
    @Override
    public final Object getBinding() {
        View root = getLayoutInflater().inflate(2131558474, null, false);
        // Holds the id of the view that is checked next, so a missing one can be reported.
        int missingId = 2131362036;
        // The first null view ends the block with missingId still set to its id, which the
        // exception then reports by resource name.
        lookup:
        {
            TextView actionButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (actionButton == null) break lookup;
            missingId = 2131362439;
            if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId) == null) break lookup;
            // Cast without a check: a root that is not a FrameLayout throws ClassCastException
            // rather than the missing-view message.
            FrameLayout rootLayout = (FrameLayout) root;
            missingId = 2131363119;
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId) == null) break lookup;
            missingId = 2131363137;
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId) == null) break lookup;
            // The root fills both the first and the last binding slot; the image and text views
            // are only required to exist.
            return new NoticeBinding(rootLayout, actionButton, rootLayout);
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        ((NoticeBinding) requireBinding()).actionButton.setOnClickListener(new ClickDispatcher(11, this));
    }

    @Override
    public final void initialize(Bundle savedInstanceState) {

    }

    @Override
    public final void observeData() {

    }
}
