/*
 * Document rows of the home lists (DocumentListFragment pages, DocSearchFragment,
 * DocumentSearchFragment). A row tap goes to onOpenListener, the options button to
 * onFileActionListener, the favourite mark to onSelectListener, and a long press hands the
 * pressed file to onItemActionListener, which marks it and starts selection (DocumentListLambda 4,
 * DocActionLambda 4, DocumentScreenHandler 0). While the search text is set, its matches in the
 * names are highlighted.
 */
package app.docs;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemFileBinding;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Keeps the shown documents as ListItem rows and binds each one to a file row with name, date,
 * size, icon, favourite and check marks. Selection and favourite state live on the DocFile objects
 * themselves, so toggles here and in the hosting screens see the same marks. setData replaces all
 * rows, and removeItem, replaceItem and refreshItem find a row by its file and update only that
 * row. selectMode decides which check frame a row shows. lastQuery controls which part of each
 * name is highlighted.
 */
public final class DocListAdapter extends RecyclerView.Adapter<DocListAdapter.Holder> {
    /**
     * Filled only through setData; the other methods edit it in place and send the matching change
     * notification.
     */
    public final List<ListItem> items = new ArrayList<>();
    /** Long press on a row: receives the pressed DocFile. */
    public final Function1 onItemActionListener;
    public final Function3 onFileActionListener;
    public final Function2 onSelectListener;
    public final Function2 onOpenListener;
    /**
     * Empty means no highlight; any other text is matched without regard to case.
     */
    public String lastQuery = "";
    public boolean isSearchMode;
    /**
     * Read during binding, so a change shows only after the adapter rebinds, which setSelectMode
     * forces.
     */
    public boolean selectMode;

    public DocListAdapter(Function1 onItemActionListener, Function3 onFileActionListener, Function2 onSelectListener, Function2 onOpenListener) {
        this.onItemActionListener = onItemActionListener;
        this.onFileActionListener = onFileActionListener;
        this.onSelectListener = onSelectListener;
        this.onOpenListener = onOpenListener;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemFileBinding binding;

        public Holder(ItemFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ItemFileBinding binding = holder.binding;
        DocFile docFile = items.get(position).docFile;
        // File.length returns 0 for a file that no longer exists, so a missing file shows a size
        // of zero instead of failing.
        File file = new File(docFile.getFile());
        binding.titleText.setText(highlight(docFile.getFileName()));
        binding.subtitleText.setText(DateFormat.format("dd/MM/yyyy", docFile.getCreateTime()) + " | "
                + Formatter.formatFileSize(binding.getRoot().getContext(), file.length()));
        if (docFile.getIconSource() != null) {
            binding.thumbnailImage.setImageResource(docFile.getIconSource());
        }
        binding.selectedOverlay.setActivated(docFile.isFavorite());
        // Outside select mode the checked frame is always hidden; inside it, it appears only on
        // rows whose DocFile is marked.
        binding.checkedFrame.setVisibility(selectMode && docFile.isSelected() ? View.VISIBLE : View.GONE);
        binding.checkboxFrame.setVisibility(selectMode ? View.GONE : View.VISIBLE);
        // The bound position is captured in the listeners now; the row and the checkbox frame
        // share one listener class and differ only in the last argument.
        binding.root.setOnClickListener(new DocActionClickListener(file, this, docFile, position, 0));
        binding.checkboxFrame.setOnClickListener(new DocActionClickListener(file, this, docFile, position, 1));
        binding.root.setOnLongClickListener(new DocLongClickListener(file, this, docFile));
        DocDeleteAction favoriteAction = new DocDeleteAction(file, this, docFile, position);
        binding.selectedOverlay.setOnClickListener(favoriteAction::invoke);
    }

    private CharSequence highlight(String name) {
        SpannableString text = new SpannableString(name);
        if (lastQuery.isEmpty()) {
            return text;
        }
        // Both strings are lower-cased, so "Report report.pdf" with query "rep" gets spans at 0–3
        // and 7–10.
        String lowerName = name.toLowerCase(Locale.ROOT);
        String lowerQuery = lastQuery.toLowerCase(Locale.ROOT);
        int start = lowerName.indexOf(lowerQuery);
        while (start >= 0) {
            text.setSpan(new ForegroundColorSpan(Color.rgb(0x1A, 0x73, 0xE8)), start, start + lowerQuery.length(), 0);
            // The search resumes after the end of the last match, so matches never overlap: "aaaa"
            // with "aa" gets two spans, not three.
            start = lowerName.indexOf(lowerQuery, start + lowerQuery.length());
        }
        return text;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Shows these files; isGrid is kept for the callers that pass it and changes nothing. */
    public final void setData(List<DocFile> files, boolean isGrid) {
        ArrayList<ListItem> newItems = new ArrayList<>();
        for (DocFile docFile : files) {
            newItems.add(new ListItem(docFile));
        }
        items.clear();
        items.addAll(newItems);
        // A full refresh is used because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public final ArrayList<DocFile> getDocFiles() {
        ArrayList<DocFile> files = new ArrayList<>();
        for (ListItem item : items) {
            files.add(item.docFile);
        }
        return files;
    }

    public final ArrayList<DocFile> getSelectedFiles() {
        ArrayList<DocFile> files = new ArrayList<>();
        for (ListItem item : items) {
            if (item.docFile.isSelected()) {
                files.add(item.docFile);
            }
        }
        return files;
    }

    public final void removeItem(DocFile docFile) {
        for (int index = 0; index < items.size(); index++) {
            // Uses equals and stops at the first matching row, so only one row is removed even if
            // the file is listed twice.
            if (items.get(index).docFile.equals(docFile)) {
                removeItemAt(index);
                return;
            }
        }
    }

    public final void removeItemAt(int index) {
        items.remove(index);
        notifyItemRemoved(index);
    }

    /** The renamed file may be the listed object itself, already changed in place (DocumentCoroutine 17). */
    public final void replaceItem(DocFile oldFile, DocFile newFile) {
        for (int index = 0; index < items.size(); index++) {
            // The identity test catches a DocFile whose path was already changed to the new name;
            // otherwise the row is found by the old path.
            if (items.get(index).docFile == newFile || items.get(index).docFile.getFile().equals(oldFile.getFile())) {
                items.set(index, new ListItem(newFile));
                notifyItemChanged(index);
                return;
            }
        }
    }

    public final void refreshItem(DocFile docFile) {
        for (int index = 0; index < items.size(); index++) {
            // Matches by identity and does not stop at the first match, so every row that holds
            // this same object is redrawn.
            if (items.get(index).docFile == docFile) {
                notifyItemChanged(index);
            }
        }
    }

    /** Leaving select mode clears every mark. */
    public final void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            for (ListItem item : items) {
                item.docFile.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public final boolean isAllSelected() {
        // An empty list counts as not fully selected, so toggleSelectAll on it sets select to true
        // on no rows.
        return !items.isEmpty() && getSelectedFiles().size() == items.size();
    }

    /** Selects every row, or clears them all when every row is selected already. */
    public final void toggleSelectAll() {
        // With 3 rows and 2 selected, all 3 become selected; with 3 of 3 selected, all are
        // cleared.
        boolean select = !isAllSelected();
        for (ListItem item : items) {
            item.docFile.setSelected(select);
        }
        notifyDataSetChanged();
    }
}
