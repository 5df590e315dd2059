/*
 * Shows a titled list whose rows come from a DocConvertViewModel reached through the host
 * activity. initialize creates the SearchFileAdapter and attaches it to the recycler view.
 * observeData then connects resultsLive to ToolSelectListUpdater kind 0 and hasDocLive to kind 1,
 * and sets the adapter's binder. observeData reads toolSelectAdapter, so calling it before
 * initialize throws UninitializedPropertyAccessException.
 */
package app.toolselect;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import adapter.SearchFileAdapter;

import app.base2.BindingAdapter;

import app.convert.DocConvertViewModel;

import app.coroutines.LiveDataObserverAdapter;

import app.docs.list.FileActionHandler;

import app.ui.binding.RecyclerTitleBinding;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class ToolSelectFragment extends HiltBindingFragment<RecyclerTitleBinding> {
    public SearchFileAdapter toolSelectAdapter;
    /**
     * The three providers hand over the activity's store, creation extras and factory, in that
     * order. getViewModel casts this holder's value to DocConvertViewModel.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DocConvertViewModel.class), new ActivityStoreProvider(this, 0), new ActivityStoreProvider(this, 2));

    @Override // app.base2.BindingFragment
    public final Object getBinding() {
        return RecyclerTitleBinding.inflate(getLayoutInflater());
    }

    @Override // app.base2.BindingFragment
    public final void initialize(Bundle bundle) {
        ((RecyclerTitleBinding) requireBinding()).titleText.setText(getResources().getText(com.zalvifen.fileviewer.documentreader.R.string.tool_select_title));
        // Each call creates a fresh adapter. The updaters read this field every time they run, so
        // they act on whichever adapter was set last.
        this.toolSelectAdapter = new SearchFileAdapter();
        RecyclerView recyclerView = ((RecyclerTitleBinding) requireBinding()).recyclerView;
        SearchFileAdapter searchFileAdapter = this.toolSelectAdapter;
        // Cannot be null right after the assignment above. The check only follows Kotlin's
        // lateinit access pattern.
        if (searchFileAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
            throw null;
        }
        recyclerView.setAdapter(searchFileAdapter);
        SearchFileAdapter searchFileAdapter2 = this.toolSelectAdapter;
        if (searchFileAdapter2 != null) {
            // multiSelect is copied into altLayout once, here. Later changes to multiSelect are
            // not passed on by this code.
            searchFileAdapter2.altLayout = getViewModel().multiSelect;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
            throw null;
        }
    }

    @Override // app.base2.BindingFragment
    public final void observeData() {
        getViewModel().resultsLive.observe(this, new LiveDataObserverAdapter(new ToolSelectListUpdater(this, 0), 6));
        getViewModel().hasDocLive.observe(this, new LiveDataObserverAdapter(new ToolSelectListUpdater(this, 1), 6));
        BindingAdapter bindingAdapter = this.toolSelectAdapter;
        if (bindingAdapter != null) {
            // The binder is set on the adapter that exists now. An adapter created by a later
            // initialize call would not get it.
            bindingAdapter.binder = new FileActionHandler(11, this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
            throw null;
        }
    }

    @Override // app.base2.BindingFragment
    public final void setupListeners() {
    }

    public final DocConvertViewModel getViewModel() {
        return (DocConvertViewModel) this.viewModel.getValue();
    }
}
