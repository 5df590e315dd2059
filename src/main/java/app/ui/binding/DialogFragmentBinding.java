/*
 * Binds fragment_tools_tab, the layout of the tools tab (DialogFragmentHost): the two tab titles
 * with their underline markers above the pager of the tool menu and the folder list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvifen.fileviewer.documentreader.R;

public final class DialogFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleFirst;
    public final TextView titleSecond;
    public final View vl1;
    public final View vl2;
    public final ViewPager2 pager;

    /**
     * Takes six views in field order and keeps each one as passed.
     */
    public DialogFragmentBinding(LinearLayout root, TextView titleFirst, TextView titleSecond, View vl1, View vl2, ViewPager2 pager) {
        this.root = root;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.vl1 = vl1;
        this.vl2 = vl2;
        this.pager = pager;
    }

    public static DialogFragmentBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the view stays detached; the cast throws
        // ClassCastException if the layout's root is not a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_tools_tab, null, false);
        // Each lookup searches the root's subtree: a missing id leaves null in that field, and a
        // wrong view type fails the implicit cast here.
        return new DialogFragmentBinding(root, root.findViewById(R.id.titleFirst), root.findViewById(R.id.titleSecond),
                root.findViewById(R.id.vl1), root.findViewById(R.id.vl2), root.findViewById(R.id.pager));
    }

    /**
     * Narrows the return type to LinearLayout, so callers get the typed root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
