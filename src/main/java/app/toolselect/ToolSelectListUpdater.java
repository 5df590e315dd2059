/*
 * Applies view-model updates to ToolSelectFragment's list adapter. Kind 0 stores the current
 * search text on the adapter as its query, loads the new list into it, and shows or hides the
 * layout view depending on whether the list is empty. Any other kind only calls d() on the
 * adapter. Both paths need initialize to have created toolSelectAdapter first.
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

public final class ToolSelectListUpdater implements Function1 {
    /**
     * 0 picks the list-update path. Any other value, such as the 1 used for hasDocLive, picks the
     * d() path.
     */
    public final int kind;
    public final ToolSelectFragment fragment;

    public ToolSelectListUpdater(ToolSelectFragment toolSelectFragment, int i) {
        this.kind = i;
        this.fragment = toolSelectFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ToolSelectFragment toolSelectFragment = this.fragment;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if the emitted value is not an ArrayList.
                ArrayList arrayList = (ArrayList) obj;
                SearchFileAdapter searchFileAdapter = toolSelectFragment.toolSelectAdapter;
                if (searchFileAdapter != null) {
                    String str = toolSelectFragment.getViewModel().searchText;
                    // A null search text throws here, before the adapter's query or items change.
                    Intrinsics.checkNotNullParameter(str, "text");
                    searchFileAdapter.query = str;
                    BindingAdapter bindingAdapter = toolSelectFragment.toolSelectAdapter;
                    if (bindingAdapter != null) {
                        Intrinsics.checkNotNull(arrayList);
                        bindingAdapter.setItems(arrayList);
                        // Example: an empty list shows the layout view and a three-item list hides
                        // it. setItems has already run in both cases.
                        if (arrayList.isEmpty()) {
                            ViewUtils.show(((RecyclerTitleBinding) toolSelectFragment.requireBinding()).layout);
                        } else {
                            ViewUtils.hide(((RecyclerTitleBinding) toolSelectFragment.requireBinding()).layout);
                        }
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
                    throw null;
                }
                // Reached when toolSelectAdapter is still null. The Kotlin helper always throws,
                // so the throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
                throw null;
            default:
                SearchFileAdapter searchFileAdapter2 = toolSelectFragment.toolSelectAdapter;
                if (searchFileAdapter2 != null) {
                    searchFileAdapter2.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
                throw null;
        }
    }
}
