/*
 * Binding of dialog_sort_filter: the dimmed outside area, the sort-by and order radio buttons and
 * the apply button. SortFilterFragment looks the views up itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The sort choice is one of file name, time or favourite time. The order choice is ascending or
 * descending, and actionText is the apply button.
 */
public final class SortFilterBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout containerLayout;
    public final TextView actionText;
    public final RadioButton radioAscending;
    public final RadioButton radioDescending;
    public final RadioButton radioFavoriteTime;
    public final RadioButton radioFileName;
    public final RadioButton radioTime;

    /**
     * The five RadioButton parameters come in alphabetical order of their names. Passing them in
     * screen order instead compiles but maps each choice to the wrong button.
     */
    public SortFilterBinding(FrameLayout root, FrameLayout containerLayout, TextView actionText, RadioButton radioAscending, RadioButton radioDescending, RadioButton radioFavoriteTime, RadioButton radioFileName, RadioButton radioTime) {
        this.root = root;
        this.containerLayout = containerLayout;
        this.actionText = actionText;
        this.radioAscending = radioAscending;
        this.radioDescending = radioDescending;
        this.radioFavoriteTime = radioFavoriteTime;
        this.radioFileName = radioFileName;
        this.radioTime = radioTime;
    }

    /**
     * Declared as View even though root is a FrameLayout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
