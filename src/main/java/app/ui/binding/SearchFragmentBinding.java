/*
 * Binding of fragment_document_search, the Files tab (DocumentSearchFragment): the toolbar with
 * back, title, search layout, select-all, search and sort buttons, the file count, the refreshable
 * list with its empty view and scroll-to-top button, the selected-file actions and the ad frame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvifen.fileviewer.documentreader.R;

/**
 * Instances come only from bind or the inflate methods, because the constructor is private. Each
 * field is then filled from the layout by id.
 */
public final class SearchFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout layoutToolbar;
    public final FrameLayout backButton;
    public final TextView titleText;
    public final FrameLayout searchLayout;
    public final SearchView searchviewDocs;
    public final TextView selectAllText;
    public final FrameLayout searchButton;
    public final AppCompatImageView icSearch;
    public final FrameLayout sortButton;
    public final TextView fileCountText;
    public final SmartRefreshLayout swipeRefresh;
    public final RecyclerView rvDocs;
    /**
     * The included empty-list block gets its own binding, so its inner views are reached through
     * emptyView rather than through this class.
     */
    public final IncludedLayoutBinding emptyView;
    public final FrameLayout floatingView;
    public final LinearLayout selectedActions;
    public final TextView deleteButton;
    public final FrameLayout adContainer;

    /**
     * Looks up every view under root by id. The first missing id throws in find, so no binding is
     * ever returned with some fields left null.
     */
    private SearchFragmentBinding(ConstraintLayout root) {
        this.root = root;
        this.layoutToolbar = find(root, R.id.layoutToolbar);
        this.backButton = find(root, R.id.backButton);
        this.titleText = find(root, R.id.titleText);
        this.searchLayout = find(root, R.id.searchLayout);
        this.searchviewDocs = find(root, R.id.searchviewDocs);
        this.selectAllText = find(root, R.id.selectAllText);
        this.searchButton = find(root, R.id.searchButton);
        this.icSearch = find(root, R.id.icSearch);
        this.sortButton = find(root, R.id.sortButton);
        this.fileCountText = find(root, R.id.fileCountText);
        this.swipeRefresh = find(root, R.id.swipeRefresh);
        this.rvDocs = find(root, R.id.rvDocs);
        // The include is first found as a plain view by its id, then handed to
        // IncludedLayoutBinding.bind.
        this.emptyView = IncludedLayoutBinding.bind(find(root, R.id.emptyView));
        this.floatingView = find(root, R.id.floatingView);
        this.selectedActions = find(root, R.id.selectedActions);
        this.deleteButton = find(root, R.id.deleteButton);
        this.adContainer = find(root, R.id.adContainer);
    }

    /**
     * Searches root's descendants for the id. V is inferred from the field being assigned, so a
     * view of the wrong class fails with a ClassCastException at that assignment. A missing view
     * throws instead, and the message carries the id's resource name rather than its number.
     */
    private static <V extends View> V find(View root, int id) {
        V view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Inflates with no parent, so layout params that a parent would supply are not applied to the
     * root.
     */
    public static SearchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false so the parent only supplies layout params. The
        // view is added by hand afterwards when asked; parent must then be non-null, or addView
        // throws.
        View view = inflater.inflate(R.layout.fragment_document_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The view must be the layout's ConstraintLayout root; any other type throws
     * ClassCastException before any lookup happens.
     */
    public static SearchFragmentBinding bind(View view) {
        return new SearchFragmentBinding((ConstraintLayout) view);
    }

    /**
     * Returns the ConstraintLayout type, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
