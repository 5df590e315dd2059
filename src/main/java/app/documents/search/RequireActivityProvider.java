/*
 * Supplies values taken from the fragment's host activity, selected by type. Type 0 gives the
 * activity's ViewModelStore, type 1 its default creation extras, type 2 its default view model
 * factory, and any other type the fragment itself. Because the store and factory come from the
 * activity, view models obtained this way are held by the activity. They are shared with it and
 * outlive this fragment.
 */
package app.documents.search;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class RequireActivityProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final DocumentSearchFragment owner;

    public RequireActivityProvider(DocumentSearchFragment owner, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        DocumentSearchFragment documentSearchFragment = this.owner;
        switch (this.type) {
            case 0:
                ViewModelStore viewModelStore = documentSearchFragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = documentSearchFragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            case 2:
                ViewModelProvider.Factory defaultViewModelProviderFactory = documentSearchFragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                return documentSearchFragment;
        }
    }
}
