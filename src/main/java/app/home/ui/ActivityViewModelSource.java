/*
 * Supplies HomeFragment's view-model lookup with parts taken from the hosting activity, so
 * SortViewModel resolves to the activity's instance rather than one owned by the fragment.
 */
package app.home.ui;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.e0_2;

import C9.j_2;
import C9.k_2;

public final class ActivityViewModelSource extends k_2 implements B9.a_2 {
    public final int kind;
    public final HomeFragment owner;

    public ActivityViewModelSource(HomeFragment homeFragment, int action) {
        super(0);
        this.kind = action;
        this.owner = homeFragment;
    }

    @Override
    public final Object a() {
        // Kind 0 returns the activity's store, kind 1 its default creation extras, and any other
        // kind its default factory. Each needs the fragment attached, because requireActivity
        // throws otherwise.
        switch (kind) {
            case 0:
                e0_2 viewModelStore = owner.S().getViewModelStore();
                j_2.e(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                N0.b_2 defaultViewModelCreationExtras = owner.S().getDefaultViewModelCreationExtras();
                j_2.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                c0_2 defaultViewModelProviderFactory = owner.S().getDefaultViewModelProviderFactory();
                j_2.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
