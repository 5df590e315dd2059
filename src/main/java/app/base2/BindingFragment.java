/*
 * Base fragment that creates its view from getBinding. In P it builds a LoadingDialog from T(),
 * optionally registers with the Pa.d_2 event bus, then runs initialize, setupListeners and
 * observeData. H reverses the registration and dismisses the dialog, and K and L toggle resumed.
 * setBackAction routes both a button and the system back press to one handler.
 */
package app.base2;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import loading.LoadingDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * A [t_2] which automatically handles view binding and lifecycle.
 *
 * @param T The type of the view binding.
 */
public abstract class BindingFragment<T extends androidx.viewbinding.ViewBinding> extends Fragment implements BindingHost {

    public T binding;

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
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = (T) getBinding();
        return requireBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        if (usesEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
            // Calling H before P has created the dialog reaches j_2.l and then throw null, after
            // the event-bus unregistering above has already run.
            throw null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // resumed stays true between K and L.
        resumed = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = false;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        loadingDialog = new LoadingDialog(requireContext());
        if (usesEventBus()) {
            EventBus.getDefault().register(this);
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
    public final void setBackAction(final FrameLayout backButton, final Function0 backHander) {
        backButton.setOnClickListener(v -> backHander.invoke());

        final OnBackPressedDispatcher backDispatcher = requireActivity().getOnBackPressedDispatcher();
        // O is only set while the fragment's view exists, so setBackAction must run between view
        // creation and destruction, for example from initialize or setupListeners; otherwise it
        // throws.
        final LifecycleOwner lifecycleOwner = getView() == null ? null : getViewLifecycleOwner();
        if (lifecycleOwner == null)
            throw new IllegalStateException(
                    "Can't access the Fragment View's LifecycleOwner for " + this + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        // The back callback is registered against O and wraps the same backHander as the button.
        backDispatcher.addCallback(lifecycleOwner, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backHander.invoke();
            }
        });
    }

    /**
     * The view binding for the fragment.
     */
    public final T requireBinding() {
        if (binding != null) return binding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}
