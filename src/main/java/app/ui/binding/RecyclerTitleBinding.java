/*
 * Binds a FrameLayout-rooted layout holding a ConstraintLayout, a RecyclerView and a TextView.
 * inflate looks up four ids in order and also requires an AppCompatImageView that it holds only in
 * a local. Each failing branch sets n to its id, so a single error path throws a
 * NullPointerException with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTitleBinding implements ViewBinding {
    public final ConstraintLayout layout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final FrameLayout root;

    /**
     * The parameter named linearLayout is a ConstraintLayout and becomes layout.
     */
    public RecyclerTitleBinding(final FrameLayout frameLayout, final ConstraintLayout linearLayout, final RecyclerView recyclerView, final TextView textView) {
        this.root = frameLayout;
        this.recyclerView = recyclerView;
        this.layout = linearLayout;
        this.titleText = textView;
    }

    public static RecyclerTitleBinding inflate(final LayoutInflater layoutInflater) {
        // Inflated with no parent, so the root is not attached and its layout attributes are
        // ignored.
        final View inflate = layoutInflater.inflate(2131558491, null, false);
        final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362432);
        String str;
        int n;
        // The image view is required here but never passed to the constructor.
        if (appCompatImageView != null) {
            final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate, 2131362530);
            if (constraintLayout != null) {
                final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(inflate, 2131362823);
                if (recyclerView != null) {
                    final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131363232);
                    if (textView != null) {
                        return new RecyclerTitleBinding((FrameLayout)inflate, constraintLayout, recyclerView, textView);
                    }
                    n = 2131363232;
                }
                else {
                    n = 2131362823;
                }
            }
            else {
                n = 2131362530;
            }
        }
        else {
            n = 2131362432;
        }
        // Every failing branch lands here with n set. For example, an absent RecyclerView leaves n
        // at its id, and the message ends with that id's resource name.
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
