/*
 * Shows a dialog with a single message text taken from the fragment arguments. The constructor
 * registers an activity-scoped DocConvertViewModel through three ActivityViewModelProvider
 * instances, one for each kind. createBinding inflates the layout and checks that the required
 * views exist, and bindListeners routes clicks on the outer layout to ClickDispatcher action 2.
 * setupViews copies the argument into message and into the text view.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.convert.DocConvertViewModel;
import app.base2.BindingDialogFragment;
import app.ui.binding.MessageBinding;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class MessageFragment extends BindingDialogFragment<MessageBinding> {
    public String message;

    public MessageFragment() {
        // activity-scoped view model lazy; the result is not kept here
        FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DocConvertViewModel.class), new ActivityViewModelProvider(this, 0), new ActivityViewModelProvider(this, 2));
        this.message = "";
    }

    @Override // app.base2.BindingDialogFragment
    public final Object getBinding() {
        // Inflated with no parent and not attached, so the root returned is the FrameLayout that
        // the binding wraps.
        View view = this.getLayoutInflater().inflate(2131558485, null, false);
        // missingId always holds the id currently being looked up, so the exception below names
        // the first view that is absent.
        int missingId = 2131361995;
        ShadowLayout layout = (ShadowLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361995);
        if (layout != null) {
            missingId = 2131362168;
            ConstraintLayout content = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362168);
            if (content != null) {
                missingId = 2131362485;
                ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362485);
                if (icon != null) {
                    missingId = 2131363194;
                    TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363194);
                    if (messageText != null) {
                        // The icon and content views must exist for the binding to be built, yet
                        // only the root, the shadow layout and the message text are passed to it.
                        return new MessageBinding((FrameLayout) view, layout, messageText);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.base2.BindingDialogFragment
    public final void setupListeners() {
        ((MessageBinding) this.requireBinding()).layout.setOnClickListener(new ClickDispatcher(2, this));
    }

    @Override // app.base2.BindingDialogFragment
    public final void observeData() {
    }

    @Override
    public final void initialize(Bundle bundle) {
        // With no arguments, or no "bundle_mess" entry, message becomes the empty string and never
        // null; a bundle holding "Done" shows Done.
        Bundle arguments = this.getArguments();
        String value;
        if (arguments != null) {
            value = arguments.getString("bundle_mess");
        } else {
            value = null;
        }

        String text;
        if (value == null) {
            text = "";
        } else {
            text = value;
        }

        this.message = text;
        ((MessageBinding) this.requireBinding()).messageText.setText((CharSequence) this.message);
    }
}
