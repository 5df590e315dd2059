/*
 * Shows a fixed information dialog whose only action is an OK button. createBinding inflates the
 * layout and checks that its views exist. bindListeners hands OK clicks to ClickDispatcher with
 * code 6 and this dialog, while setupViews and onDestroyView do nothing extra.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.base2.BindingDialogFragment;
import app.ui.binding.InfoBinding;

import com.zalvifen.fileviewer.documentreader.R;

public final class InfoDialog  extends BindingDialogFragment<InfoBinding> {

    @Override
    public void setupListeners() {
        InfoBinding binding = (InfoBinding) requireBinding();
        binding.okButton.setOnClickListener(new ClickDispatcher(6, this));
    }

    @Override
    public InfoBinding getBinding() {
        LayoutInflater inflater = getLayoutInflater();
        int id = R.layout.dialog_info;
        View root = inflater.inflate(id, (ViewGroup) null, false);
        // The OK button is the view with the confirmButton id. The image and text views are
        // checked for presence, but only the root and the button are kept, and idNode names
        // whichever lookup failed in the exception.
        int idNode = R.id.confirmButton;
        TextView okButton = (TextView) ViewBindings.findChildViewById(root, idNode);
        if (okButton != null) {
            idNode = R.id.imageView2;
            AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, idNode);
            if (imageView2 != null) {
                idNode = R.id.textView8;
                TextView textView8 = (TextView) ViewBindings.findChildViewById(root, idNode);
                if (textView8 != null) {
                    return new InfoBinding((FrameLayout) root, okButton);
                }
            }
        }
        String missingId = root.getResources().getResourceName(idNode);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void observeData() {

    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }
}
