/*
 * Base fragment that creates its view from getBinding. In P it builds a LoadingDialog from T(),
 * optionally registers with the Pa.d_2 event bus, then runs initialize, setupListeners and
 * observeData. H reverses the registration and dismisses the dialog, and K and L toggle resumed.
 * setBackAction routes both a button and the system back press to one handler.
 */
package app.base2;

import A.K_2;
import A.L_2;

import C9.j_2;

import app.ui.dialog.ClickDispatcher;
import loading.LoadingDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.V_2;
import androidx.fragment.app.t_2;

/**
 * A [t_2] which automatically handles view binding and lifecycle.
 *
 * @param T The type of the view binding.
 */
public abstract class BindingFragment<T extends s1.a_2> extends t_2 implements BindingHost {

    public s1.a_2 binding;

    public boolean resumed;

    public final String tag = getClass().getSimpleName();

    /**
     * Loading dialog, created when the view is created.
     */
    public LoadingDialog loadingDialog;

    /**
     * Override this to register the fragment with the event bus.
     */
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public final View E(final LayoutInflater inflater, final ViewGroup container) {
        j_2.f(inflater, "inflater");
        binding = (s1.a_2) getBinding();
        return requireBinding().getRoot();
    }

    @Override
    public final void H() {
        if (usesEventBus()) {
            Pa.d_2.b().k(this);
        }
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        } else {
            j_2.l("dialogLoading");
            // Calling H before P has created the dialog reaches j_2.l and then throw null, after
            // the event-bus unregistering above has already run.
            throw null;
        }
        C = true;
    }

    @Override
    public final void K() {
        C = true;
        // resumed stays true between K and L.
        resumed = true;
    }

    @Override
    public void L() {
        C = true;
        resumed = false;
    }

    @Override
    public final void P(final View view, final Bundle savedInstanceState) {
        j_2.f(view, "view");
        loadingDialog = new LoadingDialog(T());
        if (usesEventBus()) {
            Pa.d_2.b().i(this);
        }
        initialize(savedInstanceState);
        setupListeners();
        observeData();
    }

    /**
     * Sets back button on click listener and also add support for phone back button.
     *
     * @param backButton The back button which has [View.OnClickListener].
     * @param backHander The function to handle back.
     */
    public final void setBackAction(final FrameLayout backButton, final B9.a_2 backHander) {
        backButton.setOnClickListener(new ClickDispatcher(20, backHander));

        final K_2 backDispatcher = S().getOnBackPressedDispatcher();
        // O is only set while the fragment's view exists, so setBackAction must run between view
        // creation and destruction, for example from initialize or setupListeners; otherwise it
        // throws.
        final V_2 lifecycleOwner = O;
        if (lifecycleOwner == null)
            throw new IllegalStateException(
                    "Can't access the Fragment View's LifecycleOwner for " + this + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        // The back callback is registered against O and wraps the same backHander as the button.
        backDispatcher.a(lifecycleOwner, new L_2(3, backHander));
    }

    /**
     * The view binding for the fragment.
     */
    public final s1.a_2 requireBinding() {
        if (binding != null) return binding;
        j_2.l("binding");
        throw null;
    }

}
