/*
 * Holds an item binding for BindingAdapter; its root becomes the holder's view, and g reads the
 * binding back by casting the holder.
 */
package app.base2;

import C9.j_2;

import Z0.Z_2;

import android.content.Context;

public final class BindingViewHolder extends Z_2 {
    public final s1.a_2 binding;

    public BindingViewHolder(final s1.a_2 binding) {
        super(binding.getRoot());
        j_2.f(binding, "binding");
        this.binding = binding;
        final Context context = binding.getRoot().getContext();
        j_2.e(context, "getContext(...)");
    }
}
