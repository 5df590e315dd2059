/*
 * Dialog that reports a finished compression. It reads the new file's URI, the original and
 * compressed sizes and the original DocFile from its arguments, then shows both names, both sizes
 * and the percentage saved. getBinding inflates the layout and verifies every required view.
 * initialize loads the state, and setupListeners wires the close control and the open control,
 * which runs ResultDispatcher kind 0 to dismiss this dialog and open the new file. uri and
 * localFile are read by that dispatcher, so initialize must have set them before the open control
 * is tapped.
 */
package app.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

import app.base2.BindingDialogFragment;
import databinding.DialogCompressResultBinding;
import app.filesearch.FileSearchFragment;
import util.ViewUtils;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
public final class CompressResultFragment extends BindingDialogFragment<DialogCompressResultBinding> {
    /**
     * Read from file_origin in the arguments; only its file name is shown.
     */
    public DocFile originFile;
    /**
     * Divisor for the percentage saved, so a value of 0 makes that ratio infinite or NaN.
     */
    public float originalSizeMb;
    /**
     * Boxed because it stays null when the dialog has no arguments bundle.
     */
    public Float compressedSizeMb;
    /**
     * Built from the URI's path; ResultDispatcher kind 0 picks the open color from it.
     */
    public File localFile;
    /**
     * Passed to FileOpener.openFile when the open control is tapped.
     */
    public Uri uri;
    @Override
    public final Object getBinding() {
        View inflate = getLayoutInflater().inflate(2131558492, null, false);
        // missingId always holds the ID being checked, and each check runs only if all earlier
        // ones passed, so the exception below names the first view that is absent.
        int missingId = 2131362017;
        ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(inflate, 2131362017);
        if (shadowLayout != null) {
            missingId = 2131362164;
            // Several views are only checked for presence; the binding keeps the root, the shadow
            // layout, six text views and the space view.
            if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362164) != null) {
                missingId = 2131362168;
                if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362168) != null) {
                    missingId = 2131362171;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362171) != null) {
                        missingId = 2131362382;
                        if ((Guideline) ViewBindings.findChildViewById(inflate, 2131362382) != null) {
                            missingId = 2131362424;
                            if ((ImageView) ViewBindings.findChildViewById(inflate, 2131362424) != null) {
                                missingId = 2131362485;
                                if ((ImageView) ViewBindings.findChildViewById(inflate, 2131362485) != null) {
                                    missingId = 2131362492;
                                    if ((RoundedImageView) ViewBindings.findChildViewById(inflate, 2131362492) != null) {
                                        missingId = 2131362493;
                                        if ((RoundedImageView) ViewBindings.findChildViewById(inflate, 2131362493) != null) {
                                            missingId = 2131362565;
                                            if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362565) != null) {
                                                missingId = 2131362566;
                                                if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362566) != null) {
                                                    missingId = 2131362677;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362677);
                                                    if (textView != null) {
                                                        missingId = 2131362678;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362678);
                                                        if (textView2 != null) {
                                                            missingId = 2131363015;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363015);
                                                            if (textView3 != null) {
                                                                missingId = 2131363016;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131363016);
                                                                if (textView4 != null) {
                                                                    missingId = 2131363201;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131363201);
                                                                    if (textView5 != null) {
                                                                        missingId = 2131363238;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131363238);
                                                                        if (textView6 != null) {
                                                                            missingId = 2131363252;
                                                                            if ((TextView) ViewBindings.findChildViewById(inflate, 2131363252) != null) {
                                                                                missingId = 2131363289;
                                                                                View space = ViewBindings.findChildViewById(inflate, 2131363289);
                                                                                if (space != null) {
                                                                                    return new DialogCompressResultBinding((FrameLayout) inflate, shadowLayout, textView, textView2, textView3, textView4, textView5, textView6, space);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
    @Override
    public final void setupListeners() {
        ((DialogCompressResultBinding) requireBinding()).tvClose.setOnClickListener(new ClickDispatcher(5, this));
        // The open control goes through ViewUtils.setSafeClickListener with ResultDispatcher kind
        // 0, while the close control uses a plain listener.
        ViewUtils.setSafeClickListener(((DialogCompressResultBinding) requireBinding()).layoutOpen, new ResultDispatcher(0, this));
    }
    @Override
    public final void initialize(Bundle savedInstanceState) {
        Uri uri2;
        // Each argument is fetched separately through getArguments; with no bundle, the uri, the
        // sizes and the origin file all start out as null.
        Bundle bundle = getArguments();
        Float compressed = null;
        if (bundle != null) {
            uri2 = (Uri) bundle.getParcelable("uri_new_file");
        } else {
            uri2 = null;
        }
        Intrinsics.checkNotNull(uri2);
        this.uri = uri2;
        Bundle bundle2 = getArguments();
        // Bundle.getFloat returns 0 for an absent key, so a bundle without size_file_origin yields
        // 0, not null.
        Float originSize = bundle2 != null ? Float.valueOf(bundle2.getFloat("size_file_origin")) : null;
        Intrinsics.checkNotNull(originSize);
        this.originalSizeMb = originSize.floatValue();
        Bundle bundle3 = getArguments();
        if (bundle3 != null) {
            compressed = Float.valueOf(bundle3.getFloat("size_file_compressed"));
        }
        this.compressedSizeMb = compressed;
        Bundle bundle4 = getArguments();
        DocFile fileOrigin = bundle4 != null ? (DocFile) bundle4.getParcelable("file_origin") : null;
        Intrinsics.checkNotNull(fileOrigin);
        this.originFile = fileOrigin;
        // The URI's path component is used directly as a file path; the File is only constructed
        // here, never checked for existence.
        String path = this.uri.getPath();
        Intrinsics.checkNotNull(path);
        File file = new File(path);
        this.localFile = file;
        // The size text is the first four characters of the float's string form, with " Mb" appended.
        String str = StringsKt.take(String.valueOf(this.originalSizeMb), 4).concat(" Mb");
        ((DialogCompressResultBinding) requireBinding()).tvOriginSize.setText(str);
        ((DialogCompressResultBinding) requireBinding()).tvNewName.setText(file.getName());
        ((DialogCompressResultBinding) requireBinding()).tvCompressedSize.setText(StringsKt.take(String.valueOf(this.compressedSizeMb), 4).concat(" Mb"));
        TextView textView = ((DialogCompressResultBinding) requireBinding()).tvReducedPercent;
        Float compressedSize = this.compressedSizeMb;
        Intrinsics.checkNotNull(compressedSize);
        // The fraction is truncated toward zero when cast to int. For example, 2.5 of 10.0 gives
        // 100 - 25 = "75 %", 2 of 3 gives 100 - 66.67 = "33 %", and a compressed size of 12
        // against 10 gives "-20 %".
        textView.setText(((int) (100 - ((compressedSize.floatValue() / this.originalSizeMb) * 100))) + " %");
        TextView textView2 = ((DialogCompressResultBinding) requireBinding()).tvOriginName;
        textView2.setText(this.originFile.getFileName());
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // requireParentFragment throws when the dialog has no parent fragment; the catch lets
            // attaching continue in that case.
            Fragment parent = requireParentFragment();
            Fragment fragment = parent instanceof FileSearchFragment ? (FileSearchFragment) parent : null;
        } catch (Exception unused) {
        }
    }
    @Override
    public final void observeData() {
    }
}
