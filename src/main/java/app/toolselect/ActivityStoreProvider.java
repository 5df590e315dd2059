/*
 * Returns one of three objects taken from the host activity, chosen by kind: 0 gives its
 * ViewModelStore, 1 its default CreationExtras, and any other value its default
 * ViewModelProvider.Factory. ToolSelectFragment makes one instance per kind and passes them in
 * that order when it builds its viewModel field. Each instance therefore points at the activity,
 * not at the fragment's own store or factory.
 */
package app.toolselect;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final ToolSelectFragment fragment;

    public ActivityStoreProvider(ToolSelectFragment toolSelectFragment, int i) {
        // Arity 0 for the Kotlin Lambda base, matching the no-argument invoke below.
        super(0);
        this.kind = i;
        this.fragment = toolSelectFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ToolSelectFragment toolSelectFragment = this.fragment;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException while the fragment is detached, so
                // this must only be invoked while it is attached.
                ViewModelStore viewModelStore = toolSelectFragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = toolSelectFragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                // This is the activity's factory, not the one the fragment's own
                // getDefaultViewModelProviderFactory override returns.
                ViewModelProvider.Factory defaultViewModelProviderFactory = toolSelectFragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
