/*
 * Supplies HomeFragment's view-model lookup with parts taken from the hosting activity, so
 * SortViewModel resolves to the activity's instance rather than one owned by the fragment.
 */
package app.home.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSource extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final HomeFragment owner;

    public ActivityViewModelSource(HomeFragment homeFragment, int action) {
        super(0);
        this.kind = action;
        this.owner = homeFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the activity's store, kind 1 its default creation extras, and any other
        // kind its default factory. Each needs the fragment attached, because requireActivity
        // throws otherwise.
        switch (kind) {
            case 0:
                ViewModelStore viewModelStore = owner.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = owner.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
