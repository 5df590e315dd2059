/*
 * Applies view-model updates to ToolPickerFragment's list adapter. Kind 0 takes the new list, sets
 * the adapter's query from the view-model's search text, replaces the items, and shows the layout
 * view only when the list is empty. Any other kind calls d() on the adapter. Both need
 * ToolPickerFragment.initialize to have created toolSelectAdapter first.
 */
package app.toolselect;

import kotlin.jvm.functions.Function1;

import adapter.SearchFileAdapter;

import app.base2.BindingAdapter;

import app.ui.binding.RecyclerTitleBinding;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;
import java.util.ArrayList;

import kotlin.Unit;

public final class ToolPickerListUpdater implements Function1 {
    /**
     * 0 is used for secondaryResultsLive updates. Other values, such as the 1 for hasDocLive, go
     * to the default branch.
     */
    public final int kind;
    public final ToolPickerFragment fragment;

    public ToolPickerListUpdater(ToolPickerFragment toolPickerFragment, int i) {
        this.kind = i;
        this.fragment = toolPickerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ToolPickerFragment toolPickerFragment = this.fragment;
        switch (i) {
            case 0:
                // A value that is not an ArrayList fails this cast with ClassCastException.
                ArrayList arrayList = (ArrayList) obj;
                SearchFileAdapter searchFileAdapter = toolPickerFragment.toolSelectAdapter;
                if (searchFileAdapter != null) {
                    String str = toolPickerFragment.getViewModel().searchText;
                    // Throws on a null search text, so the query and items are left unchanged.
                    Intrinsics.checkNotNullParameter(str, "text");
                    searchFileAdapter.query = str;
                    BindingAdapter bindingAdapter = toolPickerFragment.toolSelectAdapter;
                    if (bindingAdapter != null) {
                        // A null list throws here, before setItems runs.
                        Intrinsics.checkNotNull(arrayList);
                        bindingAdapter.setItems(arrayList);
                        // Example: after an update with no entries the layout view is shown. After
                        // one with two entries it is hidden again.
                        if (arrayList.isEmpty()) {
                            ViewUtils.show(((RecyclerTitleBinding) toolPickerFragment.requireBinding()).layout);
                        } else {
                            ViewUtils.hide(((RecyclerTitleBinding) toolPickerFragment.requireBinding()).layout);
                        }
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
                throw null;
            default:
                SearchFileAdapter searchFileAdapter2 = toolPickerFragment.toolSelectAdapter;
                if (searchFileAdapter2 != null) {
                    searchFileAdapter2.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
                // The Kotlin helper always throws when toolSelectAdapter is unset, so throw null
                // is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
                throw null;
        }
    }
}
