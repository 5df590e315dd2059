/*
 * Supplies the three lazy inputs that RenameFileDialog hands to createViewModelLazy, all taken
 * from the host activity. Type 0 gives its ViewModelStore, type 1 its default creation extras, and
 * any other type its default factory. Because the store is the activity's, the DocConvertViewModel
 * obtained is shared with the activity and its other fragments. invoke calls requireActivity, so
 * it must run only while the dialog is attached.
 */
package app.ui.dialog;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityOwnerProvider2 extends Lambda implements Function0 {
    public final int type;
    public final RenameFileDialog dialog;

    public ActivityOwnerProvider2(RenameFileDialog renameFileDialog, int i) {
        // super(0) declares that this lambda takes no arguments.
        super(0);
        this.type = i;
        this.dialog = renameFileDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ViewModelStore viewModelStore = this.dialog.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.dialog.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.dialog.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
