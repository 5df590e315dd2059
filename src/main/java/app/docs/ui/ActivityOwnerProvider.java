/*
 * Supplies the pieces an activity-scoped view model lookup needs, chosen by actionId: 0 returns
 * the host activity's ViewModelStore, 1 its default CreationExtras, 2 its default factory, and any
 * other id the fragment itself. Cases 0 to 2 call requireActivity, so they throw
 * IllegalStateException when invoked while the fragment is not attached and must run only after
 * attachment. Because the activity's store is used, view models obtained this way outlive the
 * fragment and are shared within that activity.
 */
package app.docs.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityOwnerProvider extends Lambda implements Function0 {
    public final int actionId;
    public final DocSearchFragment fragment;

    public ActivityOwnerProvider(DocSearchFragment docSearchFragment, int i) {
        super(0);
        this.actionId = i;
        this.fragment = docSearchFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            case 2:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                return this.fragment;
        }
    }
}
