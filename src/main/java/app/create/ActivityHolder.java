/*
 * First tab of CreateFileActivity: the blank documents that ship as assets (*-blank.*), one row
 * each. A tap copies the asset out and opens the copy in the editor (FileActionHandler kind 1).
 */
package app.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BindingFragment;
import app.docs.list.FileActionHandler;
import app.model.SearchQuery;
import app.ui.binding.ItemNewFileBinding;
import app.ui.binding.RecyclerOnlyBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Lists blank documents packaged as app assets and shows one row per asset; a tap on a row goes to
 * a FileActionHandler. initialize asks assetNames for asset paths, wraps each path in a
 * SearchQuery and hands the list to RowAdapter together with a handler built from actionKind.
 * RowAdapter binds each row's file name and sends the tapped item, its binding and its current
 * position to that handler. A subclass changes what the tab offers by overriding only assetNames
 * and actionKind; initialize then picks up both.
 */
public class ActivityHolder extends BindingFragment<RecyclerOnlyBinding> {
    /** The hosting CreateFileActivity. */
    public final Lazy activity = LazyKt.lazy(this::requireActivity);

    /** FileActionHandler's kind for a tap on a row of this tab. */
    protected int actionKind() {
        return 1;
    }

    /** The assets this tab offers. */
    protected List<String> assetNames() throws IOException {
        List<String> names = new ArrayList<>();
        // list("") reads only the top level of the assets, so subfolders are not searched; the
        // substring test keeps "letter-blank.docx" and drops "letter.docx".
        for (String name : requireContext().getAssets().list("")) {
            if (name.contains("-blank.")) {
                names.add(name);
            }
        }
        return names;
    }

    @Override
    public Object getBinding() {
        return RecyclerOnlyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // If listing fails, assetNames throws before it returns anything, so the list stays empty
        // and the tab shows no rows instead of failing.
        List<SearchQuery> items = new ArrayList<>();
        try {
            for (String name : assetNames()) {
                // The asset path is stored as the query; onBindViewHolder later reads it back to
                // show the row's name.
                items.add(new SearchQuery(name, null, "", "", 14));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        RecyclerView list = ((RecyclerOnlyBinding) requireBinding()).recyclerView;
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // actionKind is read once here, so an override in a subclass decides which kind every tap
        // on this tab uses.
        list.setAdapter(new RowAdapter(items, new FileActionHandler(actionKind(), this)));
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void observeData() {
    }

    static final class RowAdapter extends RecyclerView.Adapter<RowAdapter.Row> {
        final List<SearchQuery> items;
        final FileActionHandler onClick;

        RowAdapter(List<SearchQuery> items, FileActionHandler onClick) {
            this.items = items;
            this.onClick = onClick;
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Row(ItemNewFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Row holder, int position) {
            SearchQuery item = items.get(position);
            // getName drops the folder part, so "templates/cv.docx" is shown as "cv.docx".
            holder.binding.tvName.setText(new java.io.File(item.query).getName());
            // The position is read when the tap happens, not when the row is bound, so it follows
            // later moves; RecyclerView gives -1 when the row is no longer attached to the
            // adapter.
            holder.binding.root.setOnClickListener(v -> onClick.invoke(item, holder.binding, holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static final class Row extends RecyclerView.ViewHolder {
            final ItemNewFileBinding binding;

            Row(ItemNewFileBinding binding) {
                super(binding.root);
                this.binding = binding;
            }
        }
    }
}
