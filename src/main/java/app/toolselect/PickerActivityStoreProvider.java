/*
 * Returns one of three objects from the activity hosting a ToolPickerFragment, selected by kind: 0
 * the ViewModelStore, 1 the default CreationExtras, and anything else the default
 * ViewModelProvider.Factory. ToolPickerFragment builds one of each and passes them, in that order,
 * when creating its viewModel field. All three therefore come from the activity, not the fragment.
 */
package app.toolselect;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class PickerActivityStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final ToolPickerFragment fragment;

    public PickerActivityStoreProvider(ToolPickerFragment toolPickerFragment, int i) {
        // 0 is the arity the Kotlin Lambda base expects for a no-argument invoke.
        super(0);
        this.kind = i;
        this.fragment = toolPickerFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ToolPickerFragment toolPickerFragment = this.fragment;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when this runs.
                ViewModelStore viewModelStore = toolPickerFragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = toolPickerFragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                // The activity's factory is returned, not the fragment's overridden one.
                ViewModelProvider.Factory defaultViewModelProviderFactory = toolPickerFragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
