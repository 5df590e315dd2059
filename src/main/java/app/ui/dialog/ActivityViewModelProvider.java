/*
 * Supplies, on demand, one of three objects taken from the activity that hosts a MessageFragment.
 * Kind 0 yields the activity's view model store, kind 1 its default creation extras, and any other
 * kind its default view model factory.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;

/** Supplies the host activity's view model store, creation extras or factory, chosen by {@code kind}. */
public final class ActivityViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MessageFragment fragment;

    public ActivityViewModelProvider(MessageFragment messageFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = messageFragment;
    }

    @Override
    public final Object invoke() {
        // The activity is looked up again on every call through requireActivity, so a call made
        // while the fragment has no activity throws rather than returning an old value.
        switch (this.kind) {
            case 0:
                androidx.lifecycle.ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
