/*
 * Binds fragment_tool_options, ToolOptionsFragment's layout: back, the icon, the title, the option
 * list and the premium action (layout and text).
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Seven view references, each set once by the constructor. There is no lookup code here, so the
 * caller decides which view fills each slot.
 */
public final class FragmentToolOptionsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout backFrame;
    public final TextView actionText;
    public final ConstraintLayout actionLayout;
    public final AppCompatImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * Copies the arguments unchanged. root and actionLayout are both ConstraintLayout, and
     * actionText and titleText are both TextView, so swapping either pair still compiles.
     */
    public FragmentToolOptionsBinding(ConstraintLayout root, FrameLayout backFrame, TextView actionText, ConstraintLayout actionLayout, AppCompatImageView iconView, RecyclerView recyclerView, TextView titleText) {
        this.root = root;
        this.backFrame = backFrame;
        this.actionText = actionText;
        this.actionLayout = actionLayout;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Returns the root as ConstraintLayout instead of the interface's View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
