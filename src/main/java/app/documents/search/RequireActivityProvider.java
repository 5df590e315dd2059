/*
 * Supplies values taken from the fragment's host activity, selected by type. Type 0 gives the
 * activity's ViewModelStore, type 1 its default creation extras, type 2 its default view model
 * factory, and any other type the fragment itself. Because the store and factory come from the
 * activity, view models obtained this way are held by the activity. They are shared with it and
 * outlive this fragment.
 */
package app.documents.search;

import C9.j_2;
import C9.k_2;
import N0.b_2;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class RequireActivityProvider extends k_2 implements B9.a_2 {
    public final int type;
    public final DocumentSearchFragment owner;

    public RequireActivityProvider(DocumentSearchFragment owner, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        DocumentSearchFragment documentSearchFragment = this.owner;
        switch (this.type) {
            case 0:
                ViewModelStore viewModelStore = documentSearchFragment.S().getViewModelStore();
                j_2.e(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                b_2 defaultViewModelCreationExtras = documentSearchFragment.S().getDefaultViewModelCreationExtras();
                j_2.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            case 2:
                ViewModelProvider.Factory defaultViewModelProviderFactory = documentSearchFragment.S().getDefaultViewModelProviderFactory();
                j_2.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                return documentSearchFragment;
        }
    }
}
