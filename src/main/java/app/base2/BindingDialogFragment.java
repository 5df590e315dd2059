/*
 * Dialog fragment base that builds its view from the subclass's getBinding, then runs initialize,
 * setupListeners and observeData once the view exists. N gives the dialog window a transparent
 * background and sizes it. b0 shows the dialog only when the manager holds no fragment with that
 * tag.
 */
package app.base2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog fragment which automatically handles view binding and lifecycle.
 *
 * Subclasses must provide the binding through {@link BindingHost#getBinding()}.
 */
public abstract class BindingDialogFragment<T extends androidx.viewbinding.ViewBinding> extends DialogFragment implements BindingHost {

    public T binding;

    public final boolean fullScreen;

    public BindingDialogFragment() {
        fullScreen = true;
    }

    /**
     * Returns whether the dialog should be fullscreen.
     */
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding must be stored before requireBinding reads it, so getBinding runs on every
        // view creation.
        binding = (T) getBinding();
        return requireBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Width is always -1 (match parent). Height is -1 when fullscreen and -2 (wrap content)
        // otherwise, and fullScreen is true unless isFullScreen is overridden.
        if (!isFullScreen()) {
            if (window != null) {
                window.setLayout(-1, -2);
            }
        } else if (window != null) {
            window.setLayout(-1, -1);
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        initialize(savedInstanceState);
        setupListeners();
        observeData();
    }

    @Override
    public final void show(final FragmentManager manager, final String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Prevent opening another dialog if one with the same tag is already active.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    public final T requireBinding() {
        // Reading before E has run calls j_2.l with the field name and otherwise ends in throw
        // null, so no caller receives a null binding.
        if (binding != null) return binding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}
