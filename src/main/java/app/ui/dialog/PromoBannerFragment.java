/*
 * Builds a small dialog from its own binding, styles its texts with gradients and an underline,
 * and routes clicks through EditDialogClickListener. onAttach captures the host Context as
 * PromoBannerListener when it implements that interface. The click actions read that listener, so
 * a host that does not implement it only gets the dismiss() part.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.base2.BindingDialogFragment;
import app.ui.binding.PromoBannerBinding;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

public final class PromoBannerFragment extends BindingDialogFragment<PromoBannerBinding> {
    /**
     * Null when the host Context is not a PromoBannerListener, because the failed cast in onAttach
     * is caught.
     */
    public PromoBannerListener listener;

    @Override
    public Object getBinding() {
        // The ShadowLayout, the guideline and one TextView are checked only for presence, yet a
        // missing one still aborts inflation with the exception below.
        View view = getLayoutInflater().inflate(2131558482, null, false);
        int i = 2131362005;

        if ((ShadowLayout) ViewBindings.findChildViewById(view, 2131362005) != null) {
            i = 2131362377;

            if ((Guideline) ViewBindings.findChildViewById(view, 2131362377) != null) {
                i = 2131362522;

                ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362522);
                if (clContent != null) {
                    i = 2131363194;

                    if ((TextView) ViewBindings.findChildViewById(view, 2131363194) != null) {
                        i = 2131363201;
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(view, 2131363201);
                        if (tvContent != null) {
                            i = 2131363212;
                            TextView tvHeart = (TextView) ViewBindings.findChildViewById(view, 2131363212);
                            if (tvHeart != null) {
                                i = 2131363235;

                                TextView tvReview = (TextView) ViewBindings.findChildViewById(view, 2131363235);
                                if (tvReview != null) {
                                    i = 2131363263;

                                    TextView tvYes = (TextView) ViewBindings.findChildViewById(view, 2131363263);

                                    if (tvYes != null) {
                                        // The inflated root is cast to FrameLayout, so the
                                        // layout's top element must be one.
                                        return new PromoBannerBinding((FrameLayout) view, clContent, tvContent, tvHeart, tvReview, tvYes);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void observeData() {

    }

    /**
     * tvReview gets action 0 (trackSave), tvContent gets action 1 (dismiss only), and tvHeart gets
     * action 2 (delete and exit).
     */
    @Override
    public void setupListeners() {
        ((PromoBannerBinding) requireBinding()).tvReview.setOnClickListener(new EditDialogClickListener(this, 0));

        ((PromoBannerBinding) requireBinding()).tvContent.setOnClickListener(new EditDialogClickListener(this, 1));

        ((PromoBannerBinding) requireBinding()).tvHeart.setOnClickListener(new EditDialogClickListener(this, 2));
    }

    @Override
    public void initialize(Bundle bundle) {
        TextView tvContent = ((PromoBannerBinding) requireBinding()).tvContent;
        // flag 8 underlines the text
        tvContent.setPaintFlags(tvContent.getPaintFlags() | 8);
        ViewUtils.applyRoundedBackground(((PromoBannerBinding) requireBinding()).clContent, 2131100866, 2);
        // tvContent and tvYes get the same two color resources, so both texts share one gradient.
        ViewUtils.applyGradientText(((PromoBannerBinding) requireBinding()).tvContent, 2131100555, 2131099797);
        ViewUtils.applyGradientText(((PromoBannerBinding) requireBinding()).tvYes, 2131100555, 2131099797);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // The catch turns a non-matching host into a null listener instead of a crash.
            listener = (PromoBannerListener) context;
        } catch (Exception unused) {
        }
    }
}
