/*
 * Binds fragment_folder, FolderFragment's layout: back, the title, select all with its icon, the
 * file list, the empty view and the delete card.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds view references only. There is no inflate or bind method, so the caller looks up each view
 * and passes it in, and every field stays fixed after construction.
 */
public final class FileListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout backButton;
    public final CardView actionCard;
    public final TextView selectAllText;
    public final View divider;
    public final AppCompatImageView selectIcon;
    public final ConstraintLayout emptyView;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * Stores each argument as given, with no null checks or lookups. Some parameters share a type:
     * root and emptyView are both ConstraintLayout. Swapped arguments of the same type still
     * compile and only show up at run time.
     */
    public FileListBinding(ConstraintLayout root, FrameLayout backButton, CardView actionCard, TextView selectAllText, View divider, AppCompatImageView selectIcon, ConstraintLayout emptyView, RecyclerView recyclerView, TextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.actionCard = actionCard;
        this.selectAllText = selectAllText;
        this.divider = divider;
        this.selectIcon = selectIcon;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers holding this class need
     * no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
