/*
 * Packs two click behaviours into one Function1 that takes the clicked View and returns Unit. The
 * constructor used fixes kind. The SelectableFileAdapter form (kind 0) forwards the file, its
 * position and the view to that adapter's selectionListener. The BindingAdapter form (kind 1) runs
 * the adapter's binder again on the item at the stored position, using the holder's binding.
 */
package adapter;

import android.view.View;

import app.base2.BindingAdapter;
import app.base2.BindingViewHolder;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickAction implements Function1 {
    /**
     * Set only by the constructors: 0 for the file-selection form and 1 for the holder form;
     * invoke treats any value other than 0 like 1.
     */
    public final int kind;
    public final BindingAdapter adapter;
    public final Object item;
    public final int position;

    public ItemClickAction(SelectableFileAdapter adapter, DocFile file, int position) {
        this.kind = 0;
        this.adapter = adapter;
        this.item = file;
        this.position = position;
    }

    @Override
    public final Object invoke(Object arg) {
        // Both branches reject a null view through checkNotNullParameter before any callback runs.
        switch (this.kind) {
            case 0: {
                SelectableFileAdapter adapter = (SelectableFileAdapter) this.adapter;
                DocFile file = (DocFile) this.item;
                View view = (View) arg;
                Intrinsics.checkNotNullParameter(view, "it");
                adapter.selectionListener.invoke(file, this.position, view);
                break;
            }
            default: {
                BindingViewHolder holder = (BindingViewHolder) this.item;
                View view = (View) arg;
                Intrinsics.checkNotNullParameter(view, "it");
                BindingAdapter adapter = this.adapter;
                Function3 binder = adapter.binder;
                List items = adapter.items;
                int position = this.position;
                binder.invoke(items.get(position), holder.binding, position);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ItemClickAction(BindingAdapter adapter, int position, BindingViewHolder holder) {
        this.kind = 1;
        this.adapter = adapter;
        this.position = position;
        this.item = holder;
    }
}
