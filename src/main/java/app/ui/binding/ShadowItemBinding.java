/*
 * Binds a layout with a FrameLayout root, an inner ConstraintLayout and three TextViews. inflate
 * creates the tree without a parent and looks up six ids in a fixed order, requiring a
 * ShadowLayout and a Guideline that it does not keep. Each failing branch only records its id in
 * n, so one shared path after the chain throws a NullPointerException naming the first absent
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ShadowItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ConstraintLayout layout;
    public final TextView valueText;

    /**
     * The TextViews arrive in lookup order: the first becomes titleText, the second subtitleText
     * and the third valueText. Nothing is checked for null here.
     */
    public ShadowItemBinding(final FrameLayout frameLayout, final ConstraintLayout linearLayout, final TextView textView, final TextView textView2, final TextView textView3) {
        this.root = frameLayout;
        this.subtitleText = textView2;
        this.layout = linearLayout;
        this.titleText = textView;
        this.valueText = textView3;
    }

    public static ShadowItemBinding inflate(final LayoutInflater layoutInflater) {
        // With a null parent the root is not attached, and its XML layout attributes are ignored.
        final View inflate = layoutInflater.inflate(2131558481, null, false);
        String str;
        int n;
        if (((ShadowLayout)ViewBindings.findChildViewById(inflate, 2131362005)) != null) {
            if ((Guideline)ViewBindings.findChildViewById(inflate, 2131362377) != null) {
                final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate, 2131362522);
                if (constraintLayout != null) {
                    final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131363194);
                    if (textView != null) {
                        final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, 2131363235);
                        if (textView2 != null) {
                            final TextView textView3 = (TextView)ViewBindings.findChildViewById(inflate, 2131363263);
                            if (textView3 != null) {
                                return new ShadowItemBinding((FrameLayout)inflate, constraintLayout, textView, textView2, textView3);
                            }
                            // Reached when the third TextView is null; the earlier views were all
                            // found.
                            n = 2131363263;
                        }
                        else {
                            n = 2131363235;
                        }
                    }
                    else {
                        n = 2131363194;
                    }
                }
                else {
                    n = 2131362522;
                }
            }
            else {
                n = 2131362377;
            }
        }
        else {
            n = 2131362005;
        }
        // getResourceName gives the id's package:type/name form, which completes the message after
        // the fixed prefix.
        str = inflate.getResources().getResourceName(n);
        final StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(str);
        throw new NullPointerException(sb.toString());
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
