/*
 * Binding of dialog_confirm_count: a title, a message and the cancel and confirm buttons of the
 * multi-delete confirmation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalvifen.fileviewer.documentreader.R;

public final class ConfirmCountBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView txtTitle;
    public final TextView txtMessage;
    public final TextView btnCancel;
    public final TextView btnConfirm;

    /**
     * Keeps the five views as passed; inflate below is the path that looks them up from the
     * layout.
     */
    public ConfirmCountBinding(LinearLayout root, TextView txtTitle, TextView txtMessage, TextView btnCancel, TextView btnConfirm) {
        this.root = root;
        this.txtTitle = txtTitle;
        this.txtMessage = txtMessage;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    public static ConfirmCountBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back detached,
        // and its layout_ attributes from XML are not turned into layout params.
        View view = inflater.inflate(R.layout.dialog_confirm_count, null, false);
        // The cast and each TextView parameter are checked at this call: a root that is not a
        // LinearLayout, or an id bound to another view type, throws ClassCastException here, while
        // a missing id passes null through.
        return new ConfirmCountBinding((LinearLayout) view, view.findViewById(R.id.txtTitle),
                view.findViewById(R.id.txtMessage), view.findViewById(R.id.btnCancel), view.findViewById(R.id.btnConfirm));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
