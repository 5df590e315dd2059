/*
 * Shows a titled list fed by a DocConvertViewModel obtained through the host activity. initialize
 * creates the SearchFileAdapter, attaches it to the recycler view and copies multiSelect onto it.
 * observeData connects secondaryResultsLive to ToolPickerListUpdater kind 0 and hasDocLive to kind
 * 1, then sets the adapter's binder. observeData throws UninitializedPropertyAccessException if
 * initialize has not run before it.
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

public final class ToolPickerFragment extends HiltBindingFragmentBase<RecyclerTitleBinding> {
    public SearchFileAdapter toolSelectAdapter;
    /**
     * The providers supply the activity's store, creation extras and factory in that order.
     * getViewModel casts this holder's value to DocConvertViewModel.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DocConvertViewModel.class), new PickerActivityStoreProvider(this, 0), new PickerActivityStoreProvider(this, 2));

    @Override // app.base2.BindingFragment
    public final Object getBinding() {
        return RecyclerTitleBinding.inflate(getLayoutInflater());
    }

    @Override // app.base2.BindingFragment
    public final void initialize(Bundle bundle) {
        ((RecyclerTitleBinding) requireBinding()).titleText.setText(getResources().getText(com.zalvifen.fileviewer.documentreader.R.string.tool_select_title));
        // A fresh adapter replaces any earlier one. The updaters read this field when they run, so
        // they use the latest adapter.
        this.toolSelectAdapter = new SearchFileAdapter();
        RecyclerView recyclerView = ((RecyclerTitleBinding) requireBinding()).recyclerView;
        SearchFileAdapter searchFileAdapter = this.toolSelectAdapter;
        // Cannot be null directly after the assignment. The check follows Kotlin's lateinit
        // access.
        if (searchFileAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
            throw null;
        }
        recyclerView.setAdapter(searchFileAdapter);
        SearchFileAdapter searchFileAdapter2 = this.toolSelectAdapter;
        if (searchFileAdapter2 != null) {
            // altLayout takes multiSelect's value at this moment only. This code does not forward
            // later changes.
            searchFileAdapter2.altLayout = getViewModel().multiSelect;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
            throw null;
        }
    }

    @Override // app.base2.BindingFragment
    public final void observeData() {
        // This is the same result path as ToolSelectFragment uses, but fed by secondaryResultsLive
        // instead of resultsLive.
        getViewModel().secondaryResultsLive.observe(this, new LiveDataObserverAdapter(new ToolPickerListUpdater(this, 0), 7));
        getViewModel().hasDocLive.observe(this, new LiveDataObserverAdapter(new ToolPickerListUpdater(this, 1), 7));
        BindingAdapter bindingAdapter = this.toolSelectAdapter;
        if (bindingAdapter != null) {
            // The binder goes only to the current adapter. An adapter made by a later initialize
            // call would lack it.
            bindingAdapter.binder = new FileActionHandler(12, this);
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
