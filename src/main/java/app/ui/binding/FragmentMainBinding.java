/*
 * Binds fragment_main, FileSearchFragment's layout: the header with back, title, search and sort,
 * the type chips, the two list tabs with their indicators, the pager, the scan progress, the empty
 * view and the action button.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.CheckBox;
import com.google.android.material.chip.ChipGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.SearchView;
import android.widget.TextView;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the eighteen views of the screen as public final fields. Nothing here inflates or looks up
 * views, so the caller supplies them and the set cannot change afterwards.
 */
public final class FragmentMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout backButton;
    public final TextView actionButton;
    public final FrameLayout sortButton;
    public final CheckBox toggle;
    public final ChipGroup chipGroup;
    public final ConstraintLayout scanProgressLayout;
    public final View footer;
    /**
     * emptyView here is an AppCompatImageView, not a container layout, so the empty state on this
     * screen is a single image view.
     */
    public final AppCompatImageView emptyView;
    public final SearchView searchView;
    public final ConstraintLayout headerLayout;
    public final RelativeLayout templateButton;
    public final TextView toolTitle;
    public final TextView templateTab;
    public final TextView newFileTab;
    public final View vlNewFile;
    public final View vlTemplate;
    public final ViewPager2 viewPager;

    /**
     * Assigns the arguments in declared order with no checks. Many parameters share a type:
     * backButton and sortButton are FrameLayout; actionButton, toolTitle, templateTab and
     * newFileTab are TextView; footer, vlNewFile and vlTemplate are View; root, scanProgressLayout
     * and headerLayout are ConstraintLayout. Swapping any pair within a group compiles.
     */
    public FragmentMainBinding(ConstraintLayout root, FrameLayout backButton, TextView actionButton, FrameLayout sortButton, CheckBox toggle, ChipGroup chipGroup, ConstraintLayout scanProgressLayout, View footer, AppCompatImageView emptyView, SearchView searchView, ConstraintLayout headerLayout, RelativeLayout templateButton, TextView toolTitle, TextView templateTab, TextView newFileTab, View vlNewFile, View vlTemplate, ViewPager2 viewPager) {
        this.root = root;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.sortButton = sortButton;
        this.toggle = toggle;
        this.chipGroup = chipGroup;
        this.scanProgressLayout = scanProgressLayout;
        this.footer = footer;
        this.emptyView = emptyView;
        this.searchView = searchView;
        this.headerLayout = headerLayout;
        this.templateButton = templateButton;
        this.toolTitle = toolTitle;
        this.templateTab = templateTab;
        this.newFileTab = newFileTab;
        this.vlNewFile = vlNewFile;
        this.vlTemplate = vlTemplate;
        this.viewPager = viewPager;
    }

    /**
     * Returns root typed as ConstraintLayout, narrowing the interface's View so callers can use
     * layout methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
