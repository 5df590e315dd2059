/*
 * Binding of layout_loading, the full-size loading cover included in the list screens.
 */
package app.ui.include;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutLoadingBinding implements ViewBinding {
    public final FrameLayout root;

    public LayoutLoadingBinding(FrameLayout root) {
        this.root = root;
    }

    public static LayoutLoadingBinding bind(View view) {
        return new LayoutLoadingBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
