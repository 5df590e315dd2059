/*
 * Supplies CompressProgressDialog's view model lookup with the host activity's ViewModelStore,
 * default creation extras or default factory, chosen by index. The model is therefore resolved
 * against the activity rather than the fragment. Every branch calls requireActivity, so a call
 * made while the fragment is detached throws.
 */
package app.ui.dialog;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * 0 selects the store, 1 the creation extras, and any other value the factory.
     */
    public final int index;
    public final CompressProgressDialog fragment;
    public ActivityOwnerProvider(CompressProgressDialog compressProgressDialog, int i) {
        super(0);
        this.index = i;
        this.fragment = compressProgressDialog;
    }
    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
