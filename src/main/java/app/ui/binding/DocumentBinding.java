/*
 * Binding of fragment_docs, the Docs tab (DocSearchFragment): search bar and sort button, the
 * selection toolbar (cancel, count, select all, delete), the refreshable list, the empty image,
 * the ad frame and the loading cover. The fragment looks the views up itself and builds it.
 * The second group of fields holds views under the names that the tab's Java handlers
 * (DocActionLambda, DocRefreshCoroutine, DocClickListener, ScrollListener) read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.LayoutEmptyBinding;
import app.ui.include.LayoutLoadingBinding;

import com.zalvifen.fileviewer.documentreader.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DocumentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout btnCancel;
    public final CardView btnFilter;
    public final FrameLayout btnDelete;
    public final TextView selectAll;
    public final FrameLayout btnBack;
    public final AppCompatImageView btnClear;
    public final AppCompatImageView imgEmpty;
    public final FrameLayout frameAd;
    public final SmartRefreshLayout refreshLayout;
    public final SearchView searchView;
    public final LayoutLoadingBinding loading;
    public final RecyclerView lst;
    public final TextView count;
    public final ConstraintLayout ctnToolbar;
    public final TextView title;

    public final SmartRefreshLayout swipeRefresh;
    public final FrameLayout btnClose;
    public final TextView tvSelectAll;
    public final TextView tvTitle;
    public final TextView tvCount;
    public final SearchView searchLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;
    public final LayoutEmptyBinding emptyView;
    /** Search button of the title bar; hidden while the search box is shown. */
    public final View btnSearch;
    /** Scroll-to-top button over the list. */
    public final View floatingView;

    public DocumentBinding(ConstraintLayout root, FrameLayout btnCancel, CardView btnFilter, FrameLayout btnDelete, TextView selectAll, FrameLayout btnBack, AppCompatImageView btnClear, AppCompatImageView imgEmpty, FrameLayout frameAd, SmartRefreshLayout refreshLayout, SearchView searchView, LayoutLoadingBinding loading, RecyclerView lst, TextView count, ConstraintLayout ctnToolbar, TextView title) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnFilter = btnFilter;
        this.btnDelete = btnDelete;
        this.selectAll = selectAll;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.imgEmpty = imgEmpty;
        this.frameAd = frameAd;
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
        this.loading = loading;
        this.lst = lst;
        this.count = count;
        this.ctnToolbar = ctnToolbar;
        this.title = title;
        this.swipeRefresh = refreshLayout;
        this.btnClose = btnCancel;
        this.tvSelectAll = selectAll;
        this.tvTitle = title;
        this.tvCount = count;
        this.searchLayout = searchView;
        this.recyclerView = lst;
        this.adContainer = frameAd;
        this.emptyView = LayoutEmptyBinding.bind(root.findViewById(R.id.emptyView));
        this.btnSearch = root.findViewById(R.id.btnSearch);
        this.floatingView = root.findViewById(R.id.floatingView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
