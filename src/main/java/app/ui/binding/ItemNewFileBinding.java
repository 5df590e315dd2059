/*
 * View binding of one row of the create-document tabs (viewer_item_new_file): an icon and the
 * name of the blank document or template.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalvifen.fileviewer.documentreader.R;

public final class ItemNewFileBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivIcon;
    public final TextView tvName;

    public ItemNewFileBinding(LinearLayout root, ImageView ivIcon, TextView tvName) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    /**
     * Inflates viewer_item_new_file and binds the icon and name. The cast assumes view is the
     * row's LinearLayout, which LayoutInflater returns only when attach is false; with attach true
     * and a non-null parent it returns parent.
     */
    public static ItemNewFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.viewer_item_new_file, parent, attach);
        // View.findViewById also checks view itself and returns null for a missing id. Its generic
        // result is cast to ImageView and TextView by the constructor's parameter types.
        return new ItemNewFileBinding((LinearLayout) view, view.findViewById(R.id.ivNewFileIcon), view.findViewById(R.id.tvNewFileName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
