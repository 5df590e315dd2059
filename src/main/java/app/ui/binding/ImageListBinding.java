/*
 * Binds the two list screens of the tool output: fragment_file_list (FileListFragment: back, the
 * folder name, grid and list switches with their two lists, select all, the delete card, the menu
 * bar and the empty view) and fragment_image_list (ImageListFragment: back, the title, the page
 * image list and the save, select and share actions). Each constructor fills its screen's views.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * One class serves two layouts. Each constructor fills the fields of its own screen and sets all
 * the others to null, so which fields are usable depends on the constructor that built the
 * instance. root is the only field both constructors set.
 */
public final class ImageListBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * btnBack through tvNameFile are non-null only when the twelve-argument constructor is used.
     */
    public final FrameLayout btnBack;
    public final CardView btnDelete;
    public final TextView btnSelectAll;
    public final AppCompatImageView frGrid;
    public final AppCompatImageView frList;
    public final AppCompatImageView ivSelect;
    public final ConstraintLayout layoutNoFile;
    public final LinearLayout layoutMenu;
    public final RecyclerView rcvImageLGrid;
    public final RecyclerView rcvImageLinear;
    public final TextView tvNameFile;
    /**
     * backLayout through titleText are non-null only when the eight-argument constructor is used.
     * After the other constructor, a call such as backLayout.setOnClickListener(...) throws
     * NullPointerException.
     */
    public final FrameLayout backLayout;
    public final LinearLayout containerLayout;
    public final RecyclerView recycler;
    public final TextView saveText;
    public final TextView selectText;
    public final TextView shareText;
    public final TextView titleText;

    /**
     * First screen's constructor. Every field is final, so Java requires each constructor to
     * assign all nineteen. That is why the other screen's fields are set to null explicitly below.
     */
    public ImageListBinding(ConstraintLayout root, FrameLayout btnBack, CardView btnDelete, TextView btnSelectAll,
            AppCompatImageView frGrid, AppCompatImageView frList, AppCompatImageView ivSelect, ConstraintLayout layoutNoFile,
            LinearLayout layoutMenu, RecyclerView rcvImageLGrid, RecyclerView rcvImageLinear, TextView tvNameFile) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnSelectAll = btnSelectAll;
        this.frGrid = frGrid;
        this.frList = frList;
        this.ivSelect = ivSelect;
        this.layoutNoFile = layoutNoFile;
        this.layoutMenu = layoutMenu;
        this.rcvImageLGrid = rcvImageLGrid;
        this.rcvImageLinear = rcvImageLinear;
        this.tvNameFile = tvNameFile;
        // These seven fields belong to the other screen. Leaving any of them unassigned is a
        // compile error for a final field.
        this.backLayout = null;
        this.containerLayout = null;
        this.recycler = null;
        this.saveText = null;
        this.selectText = null;
        this.shareText = null;
        this.titleText = null;
    }

    /**
     * Second screen's constructor. The two overloads differ in argument count (eight versus
     * twelve), so a call cannot resolve to the wrong one.
     */
    public ImageListBinding(ConstraintLayout root, FrameLayout backLayout, LinearLayout containerLayout, RecyclerView recycler,
            TextView saveText, TextView selectText, TextView shareText, TextView titleText) {
        this.root = root;
        this.backLayout = backLayout;
        this.containerLayout = containerLayout;
        this.recycler = recycler;
        this.saveText = saveText;
        this.selectText = selectText;
        this.shareText = shareText;
        this.titleText = titleText;
        // The eleven first-screen fields are nulled here for the same definite-assignment reason.
        this.btnBack = null;
        this.btnDelete = null;
        this.btnSelectAll = null;
        this.frGrid = null;
        this.frList = null;
        this.ivSelect = null;
        this.layoutNoFile = null;
        this.layoutMenu = null;
        this.rcvImageLGrid = null;
        this.rcvImageLinear = null;
        this.tvNameFile = null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
