/*
 * Dialog fragment base that builds its view from the subclass's getBinding, then runs initialize,
 * setupListeners and observeData once the view exists. N gives the dialog window a transparent
 * background and sizes it. b0 shows the dialog only when the manager holds no fragment with that
 * tag.
 */
package app.base2;

import C9.j_2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.L_2;
import androidx.fragment.app.m_2;

/**
 * A dialog fragment which automatically handles view binding and lifecycle.
 *
 * Subclasses must provide the binding through {@link BindingHost#getBinding()}.
 */
public abstract class BindingDialogFragment<T extends s1.a_2> extends m_2 implements BindingHost {

    public s1.a_2 binding;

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
    public final View E(final LayoutInflater inflater, final ViewGroup container) {
        j_2.f(inflater, "inflater");
        // The binding must be stored before requireBinding reads it, so getBinding runs on every
        // view creation.
        binding = (s1.a_2) getBinding();
        return requireBinding().getRoot();
    }

    @Override
    public void N() {
        super.N();
        final Dialog dialog = L0;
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
    public final void P(final View view, final Bundle savedInstanceState) {
        j_2.f(view, "view");
        initialize(savedInstanceState);
        setupListeners();
        observeData();
    }

    @Override
    public final void b0(final L_2 manager, final String tag) {
        j_2.f(manager, "manager");
        // Prevent opening another dialog if one with the same tag is already active.
        if (manager.B(tag) == null) {
            final androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(manager);
            N0 = false;
            O0 = true;
            ft.f(0, this, tag, 1);
            M0 = false;
            I0 = ft.d(false);
        }
    }

    public final s1.a_2 requireBinding() {
        // Reading before E has run calls j_2.l with the field name and otherwise ends in throw
        // null, so no caller receives a null binding.
        if (binding != null) return binding;
        j_2.l("binding");
        throw null;
    }

}
