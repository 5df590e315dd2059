/*
 * Adapter base over a list of items. h wraps the subclass's inflateBinding in a BindingViewHolder,
 * g looks up the item and calls bindItem, and a reports the list size. When clicks are enabled, g
 * also gives each root view an ItemClickAction that carries this adapter, the position and the
 * holder.
 */
package app.base2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemClickAction;

import util.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingAdapter extends RecyclerView.Adapter {
    public final List items;
    public final boolean clickable;
    /**
     * Starts as EmptyBindingAction and, being public and non-final, can be replaced.
     */
    public Function3 binder;

    public BindingAdapter(final int flag) {
        super();
        // Bit value 2 of flag turns clicks off: flag 0 or 1 leaves clickable true, while flag 2 or
        // 3 makes it false.
        final boolean enableClick = (flag & 2) == 0;
        final List<Object> items = new ArrayList<>();
        this.items = items;
        clickable = enableClick;
        binder = new EmptyBindingAction();
    }

    /**
     * Override this to return the view binding for an item.
     */
    public abstract androidx.viewbinding.ViewBinding inflateBinding(final ViewGroup parent);

    /**
     * Override this to bind data to the view.
     */
    public abstract void bindItem(final androidx.viewbinding.ViewBinding binding, final Object item, final int pos,
                                  final Context ctx);

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final BindingViewHolder bindHolder = (BindingViewHolder) holder;
        final androidx.viewbinding.ViewBinding binding = bindHolder.binding;
        final Object item = items.get(position);
        final Context ctx = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        bindItem(binding, item, position, ctx);
        if (clickable) {
            final View view = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
            ViewUtils.setClickAction(view, new ItemClickAction(this, position, bindHolder));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new BindingViewHolder(inflateBinding(parent));
    }

    /**
     * Set the data arraylist of the adapter.
     */
    public final void setItems(final ArrayList dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        // Copying first keeps the data intact when the list passed in is items itself, which clear
        // would otherwise empty before addAll.
        final List newList = new ArrayList<>(dataList);
        items.clear();
        items.addAll(newList);

        notifyDataSetChanged();
    }

}
