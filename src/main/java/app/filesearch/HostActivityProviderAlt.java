/*
 * Supplies FileSearchFragment's view-model lookup with the host activity's ViewModelStore,
 * CreationExtras or ViewModelProvider.Factory, chosen by kind. Every branch goes through
 * requireActivity, so the resulting view model is scoped to the activity. Calling invoke before
 * the fragment is attached throws IllegalStateException.
 */
package app.filesearch;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HostActivityProviderAlt extends Lambda implements Function0 {
    /**
     * 0 picks the store, 1 the creation extras, and any other value the factory.
     */
    public final int kind;
    public final FileSearchFragment fragment;

    public HostActivityProviderAlt(FileSearchFragment fileSearchFragment, int i) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.kind = i;
        this.fragment = fileSearchFragment;
    }

    // Supplies the host activity's store, extras or factory for the shared view model.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
