/*
 * Pull-to-refresh listener, chosen by kind. Kind 22 is the Files tab (DocumentSearchFragment):
 * it applies the current filter again, and the list redraw that follows ends the refresh.
 */
package listeners;

import androidx.annotation.NonNull;

import app.documents.search.DocumentSearchFragment;
import app.viewmodel.DocumentViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshListener implements OnRefreshListener {
    public final int kind;
    public final Object target;

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        DocumentViewModel viewModel = ((DocumentSearchFragment) this.target).getDocListViewModel();
        viewModel.applyFilter(viewModel.currentFilter);
    }
}
