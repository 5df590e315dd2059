/*
 * Shows an error message, taken from the "error_content" argument or from a string resource
 * fallback, with colors that follow the system night mode. onAttach captures the host as
 * DismissCallback when possible, and onDismiss calls it after the base dismissal logic has run.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.TextView;

import app.base2.BindingDialogFragment;
import app.ui.binding.ShadowItemBinding;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

public final class ErrorDialogFragment extends BindingDialogFragment<ShadowItemBinding> {
    public DismissCallback dismissListener;

    @Override
    public Object getBinding() {
        return ShadowItemBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void observeData() {

    }

    @Override
    public void setupListeners() {
        ((ShadowItemBinding) requireBinding()).subtitleText.setOnClickListener(new ClickDispatcher(1, this));
    }

    @Override
    public void initialize(Bundle bundle) {
        TextView titleText = ((ShadowItemBinding) requireBinding()).titleText;
        BaseBundle args = getArguments();
        String content;
        // Both a null this.f and a missing "error_content" key select the string resource instead.
        if (args == null || (content = args.getString("error_content")) == null) {
            content = getString(2131951835);
            Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
        }
        titleText.setText(content);

        TextView tvTitle = ((ShadowItemBinding) requireBinding()).valueText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        ViewUtils.applyGradientText(tvTitle, 2131100555, 2131099797);
        int color1 = requireContext().getColor(2131099794);
        int color2 = requireContext().getColor(2131100866);
        int color3 = requireContext().getColor(2131099795);
        int color4 = requireContext().getColor(2131099877);

        // uiMode & 48 isolates the night-mode bits. 32 means night, and any other value, including
        // undefined, takes the light colors.
        int nightModeFlags = getResources().getConfiguration().uiMode & 48;
        if (nightModeFlags == 32) {
            ((ShadowItemBinding) requireBinding()).layout.setBackgroundColor(color1);
            ((ShadowItemBinding) requireBinding()).titleText.setTextColor(color3);
        } else {
            ((ShadowItemBinding) requireBinding()).layout.setBackgroundColor(color2);
            ((ShadowItemBinding) requireBinding()).titleText.setTextColor(color4);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The super call runs first, so the callback fires after the base dismissal handling.
        super.onDismiss(dialog);
        DismissCallback dismissCallback = dismissListener;
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // A host that is not a DismissCallback leaves dismissListener null, and onDismiss then
            // skips the notification.
            dismissListener = (DismissCallback) context;
        } catch (Exception e) {
        }
    }
}
