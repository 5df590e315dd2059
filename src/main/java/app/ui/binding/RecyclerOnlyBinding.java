/*
 * Binds a ConstraintLayout root with one RecyclerView. inflate creates the tree without a parent,
 * looks up the single list id, and throws a NullPointerException naming that id when the lookup
 * yields null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RecyclerOnlyBinding implements ViewBinding
{
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final RecyclerView recyclerView;

    public RecyclerOnlyBinding(final androidx.constraintlayout.widget.ConstraintLayout root, final RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static RecyclerOnlyBinding inflate(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(2131558495, null, false);
        final RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(inflate, 2131362824);
        if (list != null) {
            // The root is cast to ConstraintLayout; any other top element type would throw
            // ClassCastException.
            return new RecyclerOnlyBinding((androidx.constraintlayout.widget.ConstraintLayout)inflate, list);
        }
        // Reached only when the single lookup is null; the id is turned into its resource name for
        // the message.
        final String resourceName = inflate.getResources().getResourceName(2131362824);
        final StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
