/*
 * Shows a sheet with a title, a subtitle and one action view, which cannot be dismissed by
 * touching outside it. onAttach finds a HomeSheetHost, first from the attached context and then
 * from the parent fragment. When the sheet is dismissed with a host, the activity is handed to
 * FileOpener.handleSheetDismissed along with wasChanged. Clicks on the action view go to
 * ClickDispatcher with code 7 and this sheet.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.base2.BindingDialogFragment;
import app.bitmap.FileOpener;
import app.ui.binding.HomeSheetBinding;

import com.zalvifen.fileviewer.documentreader.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeSheetDialog extends BindingDialogFragment<HomeSheetBinding> {

    public HomeSheetHost host;
    /**
     * Passed unchanged to the dismiss handler; it defaults to false.
     */
    public boolean wasChanged;

    @Override
    public final void setupListeners() {
        HomeSheetBinding binding = (HomeSheetBinding) requireBinding();
        binding.actionView.setOnClickListener(new ClickDispatcher(7, this));
    }

    @Override
    public final HomeSheetBinding getBinding() {
        View root = getLayoutInflater().inflate(R.layout.dialog_home_sheet, (ViewGroup) null, false);
        int i = R.id.actionView;
        AppCompatTextView actionView = (AppCompatTextView) ViewBindings.findChildViewById(root, i);
        if (actionView != null) {
            i = R.id.subtitleView;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(root, i);
            if (subtitleView != null) {
                i = R.id.titleView;
                TextView titleView = (TextView) ViewBindings.findChildViewById(root, i);
                if (titleView != null) {
                    // Title and subtitle must exist in the layout, but only the root and the
                    // action view are kept. i names the view whose lookup failed.
                    return new HomeSheetBinding((ConstraintLayout) root, actionView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void observeData() {
    }

    @Override
    public final void initialize(Bundle savedInstanceState) {
    }

    public final boolean isCancelableOnTouchOutside() {
        // Reports false, so a touch outside the sheet does not cancel it.
        return false;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        HomeSheetHost homeSheetHost = this.host;
        // Without a host, the dismissal is not reported anywhere.
        if (homeSheetHost != null) {
            FileOpener.handleSheetDismissed(requireActivity(), this.wasChanged);
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // A context that is not a HomeSheetHost throws ClassCastException, which is caught so
            // the parent fragment is tried next. If that also fails, the error is printed and host
            // stays null.
            this.host = (HomeSheetHost) context;
        } catch (Exception ignored) {
            try {
                this.host = (HomeSheetHost) requireParentFragment();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
