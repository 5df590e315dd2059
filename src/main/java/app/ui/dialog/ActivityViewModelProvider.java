/*
 * Supplies, on demand, one of three objects taken from the activity that hosts a MessageFragment.
 * Kind 0 yields the activity's view model store, kind 1 its default creation extras, and any other
 * kind its default view model factory.
 */
package app.ui.dialog;

import C9.j_2;

/** Supplies the host activity's view model store, creation extras or factory, chosen by {@code kind}. */
public final class ActivityViewModelProvider extends C9.k_2 implements B9.a_2 {
    public final int kind;
    public final MessageFragment fragment;

    public ActivityViewModelProvider(MessageFragment messageFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = messageFragment;
    }

    @Override
    public final Object a() {
        // The activity is looked up again on every call through requireActivity, so a call made
        // while the fragment has no activity throws rather than returning an old value.
        switch (this.kind) {
            case 0:
                androidx.lifecycle.e0_2 viewModelStore = this.fragment.requireActivity().getViewModelStore();
                j_2.e(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                N0.b_2 defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                j_2.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                androidx.lifecycle.c0_2 defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                j_2.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
