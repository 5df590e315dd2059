/*
 * Binding of the storage notice dialog (layout dialog_storage_notice): a ConstraintLayout root
 * holding the confirm button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StorageNoticeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button confirmBtn;

    public StorageNoticeBinding(final ConstraintLayout root, final Button confirmBtn) {
        this.root = root;
        this.confirmBtn = confirmBtn;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
