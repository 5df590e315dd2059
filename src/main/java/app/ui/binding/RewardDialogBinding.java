/*
 * Binds dialog_reward, RewardDialogFragment's layout: the free-use action (tvWaitTime), the premium
 * action (tvCancel), the close area, the count message and the no-uses notice.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RewardDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView tvCancel;
    public final FrameLayout clDesContainer;
    public final FrameLayout rootLayout;
    public final TextView tvNotify;
    public final TextView tvOke;
    public final TextView tvWaitTime;

    public RewardDialogBinding(FrameLayout root, TextView tvCancel, FrameLayout clDesContainer, FrameLayout rootLayout, TextView tvNotify, TextView tvOke, TextView tvWaitTime) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.clDesContainer = clDesContainer;
        this.rootLayout = rootLayout;
        this.tvNotify = tvNotify;
        this.tvOke = tvOke;
        this.tvWaitTime = tvWaitTime;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
