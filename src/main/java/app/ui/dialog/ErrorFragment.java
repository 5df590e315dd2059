/*
 * Error dialog that shows a message from the "error_content" argument, or a string resource when
 * that is absent, colored for day or night mode. A tap on the subtitle is routed to
 * ClickDispatcher action 10.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.widget.TextView;

import app.base2.BindingDialogFragment;
import app.ui.binding.ShadowItemBinding;
import util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorFragment extends BindingDialogFragment<ShadowItemBinding> {
    public ErrorFragment() {
    }

    @Override // app.base2.BindingDialogFragment
    public final Object getBinding() {
        return ShadowItemBinding.inflate(this.getLayoutInflater());
    }

    @Override // app.base2.BindingDialogFragment
    public final void setupListeners() {
        ((ShadowItemBinding) this.requireBinding()).subtitleText.setOnClickListener(new ClickDispatcher(10, this));
    }

    @Override // app.base2.BindingDialogFragment
    public final boolean isFullScreen() {
        return false;
    }

    @Override // app.base2.BindingDialogFragment
    public final void observeData() {
    }

    @Override
    public final void initialize(Bundle bundle) {
        TextView titleText = ((ShadowItemBinding) this.requireBinding()).titleText;
        Bundle arguments = this.getArguments();
        String content;
        if (arguments != null) {
            // A missing bundle and a missing key both leave content null, which falls through to
            // the resource string below.
            content = arguments.getString("error_content");
        } else {
            content = null;
        }

        if (content == null) {
            content = this.getString(2131951835);
            Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
        }

        titleText.setText(content);
        TextView tvTitle = ((ShadowItemBinding) this.requireBinding()).valueText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        ViewUtils.applyGradientText(tvTitle, 2131100555, 2131099797);
        // All four colors are resolved before the branch, but only one background and text pair is
        // applied.
        int darkBackground = this.requireContext().getColor(2131099794);
        int lightBackground = this.requireContext().getColor(2131100866);
        int darkText = this.requireContext().getColor(2131099795);
        int lightText = this.requireContext().getColor(2131099877);
        // uiMode masked with '0' (0x30, the night-mode bits) equals 32 only in night mode, which
        // picks the dark background and text colors. Every other value, including undefined, gets
        // the light pair.
        if ((this.getResources().getConfiguration().uiMode & '0') == 32) {
            ((ShadowItemBinding) this.requireBinding()).layout.setBackgroundColor(darkBackground);
            ((ShadowItemBinding) this.requireBinding()).titleText.setTextColor(darkText);
        } else {
            ((ShadowItemBinding) this.requireBinding()).layout.setBackgroundColor(lightBackground);
            ((ShadowItemBinding) this.requireBinding()).titleText.setTextColor(lightText);
        }

    }
}
