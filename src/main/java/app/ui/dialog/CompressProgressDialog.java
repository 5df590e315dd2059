/*
 * Progress dialog for a compress, zip or other conversion held by a DocConvertViewModel that is
 * scoped to the host activity. initialize chooses the status text from the view model's
 * converting flag or tool type, and shows a large-file notice when the selected file is 30 MB or
 * more. Both buttons only dismiss the dialog. Every dismissal clears the handler and calls
 * cancelConvert, so closing the dialog always asks the view model to cancel.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Reflection;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.File;

import app.base2.BindingDialogFragment;
import databinding.DialogCompressProgressBinding;
import app.model.PdfTool;
import app.filesearch.FileSearchFragment;
import app.document.FileUtilsKt;
import app.convert.DocConvertViewModel;
import util.ViewUtils;
public final class CompressProgressDialog extends BindingDialogFragment<DialogCompressProgressBinding> {
    /**
     * The three ActivityOwnerProvider instances, with indexes 0, 1 and 2, supply the activity's
     * store, creation extras and factory in that order.
     */
    public final kotlin.Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DocConvertViewModel.class), new ActivityOwnerProvider(this, 0), new ActivityOwnerProvider(this, 2));
    /**
     * Bound to the main looper; onDismiss removes everything queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    @Override
    public final Object getBinding() {
        View inflate = getLayoutInflater().inflate(2131558493, null, false);
        // As in CompressResultFragment, missingId tracks the view being checked, so the thrown
        // message names the first absent one.
        int missingId = 2131361995;
        ShadowLayout shadowView = (ShadowLayout) ViewBindings.findChildViewById(inflate, 2131361995);
        if (shadowView != null) {
            missingId = 2131362113;
            if ((CircularProgressBar) ViewBindings.findChildViewById(inflate, 2131362113) != null) {
                missingId = 2131362168;
                if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362168) != null) {
                    missingId = 2131362171;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362171) != null) {
                        missingId = 2131362485;
                        if ((ImageView) ViewBindings.findChildViewById(inflate, 2131362485) != null) {
                            missingId = 2131362942;
                            if ((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362942) != null) {
                                missingId = 2131363194;
                                if ((TextView) ViewBindings.findChildViewById(inflate, 2131363194) != null) {
                                    missingId = 2131363201;
                                    TextView tvClose = (TextView) ViewBindings.findChildViewById(inflate, 2131363201);
                                    if (tvClose != null) {
                                        missingId = 2131363203;
                                        TextView tvStatus = (TextView) ViewBindings.findChildViewById(inflate, 2131363203);
                                        if (tvStatus != null) {
                                            missingId = 2131363204;
                                            TextView tvLargeFile = (TextView) ViewBindings.findChildViewById(inflate, 2131363204);
                                            if (tvLargeFile != null) {
                                                // Only the root, the shadow layout and three text
                                                // views are kept; the other lookups serve purely as
                                                // presence checks.
                                                return new DialogCompressProgressBinding((FrameLayout) inflate, shadowView, tvClose, tvStatus, tvLargeFile);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
    @Override
    public final void setupListeners() {
        ((DialogCompressProgressBinding) requireBinding()).tvClose.setOnClickListener(new DialogDismissListener(this, 0));
        ((DialogCompressProgressBinding) requireBinding()).layoutHide.setOnClickListener(new DialogDismissListener(this, 1));
    }
    @Override
    public final void initialize(Bundle savedInstanceState) {
        DocConvertViewModel viewModel = (DocConvertViewModel) this.viewModel.getValue();
        // While converting is true, one fixed status is shown and the close control is hidden;
        // otherwise the text depends on the tool type.
        if (!viewModel.converting) {
            // getToolFile() must return a tool with a non-null type here, because switching on a null
            // enum throws NullPointerException.
            PdfTool type = ((DocConvertViewModel) this.viewModel.getValue()).getToolFile().type;
            switch (type) {
                case PDF_COMPRESS:
                    ((DialogCompressProgressBinding) requireBinding()).tvStatus.setText(getString(2131951732));
                    break;
                case ZIP_FILES:
                    ((DialogCompressProgressBinding) requireBinding()).tvStatus.setText(getString(2131952604));
                    break;
                // Every type other than PDF_COMPRESS and ZIP_FILES shares this status string.
                default:
                    ((DialogCompressProgressBinding) requireBinding()).tvStatus.setText(getString(2131951740));
                    break;
            }
        } else {
            ((DialogCompressProgressBinding) requireBinding()).tvStatus.setText(getString(2131951887));
            ViewUtils.hide(((DialogCompressProgressBinding) requireBinding()).tvClose);
        }
        File file = (File) ((DocConvertViewModel) this.viewModel.getValue()).selectedFileLive.getValue();
        // With no selected file the size stays null and the notice stays hidden.
        Float valueOf = file != null ? Float.valueOf(FileUtilsKt.getFileSizeMb(file)) : null;
        // The threshold is inclusive: 30.0 MB shows the notice and 29.9 MB does not. Nothing here
        // hides the notice again.
        if (valueOf != null && valueOf.floatValue() >= 30.0f) {
            ViewUtils.show(((DialogCompressProgressBinding) requireBinding()).tvLargeFile);
        }
    }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A null token removes every pending callback and message, so nothing queued on the
        // handler runs after the dialog is gone.
        this.handler.removeCallbacksAndMessages(null);
        ((DocConvertViewModel) this.viewModel.getValue()).cancelConvert();
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // requireParentFragment throws when there is no parent fragment; the catch lets
            // attaching go on.
            Fragment parent = requireParentFragment();
            Fragment fragment = parent instanceof FileSearchFragment ? (FileSearchFragment) parent : null;
        } catch (Exception unused) {
        }
    }
    @Override
    public final void observeData() {
    }

}
