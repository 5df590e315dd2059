/*
 * Shows the files of one folder, given as a FolderFragment argument, and lets the user select and
 * delete them. initialize reads the FolderFile from the arguments, maps its type to a DocType,
 * sets the title and background, and attaches an empty SelectableFileAdapter. onResume rebuilds
 * fileList by scanning dir and filtering by the folder's extensions, then hands that list to the
 * adapter. onConfirm deletes the selected files and resubmits the same list, and updateEmptyState
 * keeps the select-all controls, action card and title in step with the adapter's selection.
 * initialize must run first: the other methods throw UninitializedPropertyAccessException while
 * adapter, folderFile, dir or docType is still null.
 */
package app.folders;

import app.ui.dialog.ClickDispatcher;
import app.ui.dialog.DialogConfirmCallback;
import app.ui.dialog.FileSelectionListener;
import app.ui.dialog.FolderActionListener;
import app.docs.list.TaskRunner;
import app.event.UpdateModifyDocFileEvent;
import adapter.SelectableFileAdapter;
import app.ui.binding.FileListBinding;
import app.base2.BindingAdapter;
import document.files.DocTypes;
import document.files.DocumentIndex;
import androidx.core.content.ContextCompat;
import util.ViewUtils;
import detail.DocComparator;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalvifen.fileviewer.documentreader.manipulation.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses FileListBinding as its view binding; getBinding creates it, and every other method reads it
 * back through requireBinding with a cast.
 */
public final class FolderFragment extends InjectableBaseFragment<FileListBinding> implements DialogConfirmCallback, FileSelectionListener, FolderActionListener {

    /**
     * Created once in initialize; each method that reads it throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public SelectableFileAdapter adapter;
    /**
     * Single backing list for the adapter: onResume clears and refills it, onConfirm removes
     * deleted entries, and both pass this same instance to setItems.
     */
    public final ArrayList fileList;
    /**
     * Starts true and is cleared only when initialize sees the ZIP folder type.
     */
    public boolean showDirectories = true;
    /**
     * Holds R.color.red until initialize replaces it with the color resource of the resolved
     * DocType.
     */
    public int docColor;
    /**
     * docType, dir and folderFile are all derived in initialize from the FolderFile passed in the
     * arguments.
     */
    public DocType docType;
    public File dir;
    public FolderFile folderFile;

    public FolderFragment() {
        this.fileList = new ArrayList();
        this.docColor = R.color.red;
    }

    @Override
    public final FileListBinding getBinding() {
        // Inflates the layout, then looks up each required child in turn. id always holds the view
        // currently being looked up, so when any lookup returns null, control falls through the
        // nesting to the throw below with that view's id.
        View view = getLayoutInflater().inflate(2131558479, null, false);
        int id = 2131362019;
        FrameLayout backButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = 2131362000;
            CardView actionCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (actionCard != null) {
                id = 2131362008;
                TextView selectAllText = (TextView) ViewBindings.findChildViewById(view, id);
                if (selectAllText != null) {
                    id = 2131362346;
                    View divider = ViewBindings.findChildViewById(view, id);
                    if (divider != null) {
                        id = 2131362432;
                        // This child, and the two later ones looked up without a variable, must
                        // exist, but they are not kept in the binding.
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) != null) {
                            id = 2131362502;
                            AppCompatImageView selectIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (selectIcon != null) {
                                id = 2131362530;
                                ConstraintLayout emptyView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (emptyView != null) {
                                    id = 2131362545;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                                        id = 2131362821;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (recyclerView != null) {
                                            id = 2131363232;
                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                id = 2131363251;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (titleText != null) {
                                                    // The inflated root becomes the binding's root view,
                                                    // which initialize later colors for day or night
                                                    // mode.
                                                    return new FileListBinding((ConstraintLayout) view, backButton, actionCard,
                                                            selectAllText, divider, selectIcon, emptyView, recyclerView, titleText);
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
        // Reached only when a lookup failed; id still names the missing view, so its resource name
        // goes into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The file action dialog deleted the file at position: it leaves the list, and the empty view
     * shows when none is left.
     */
    @Override
    public final void onFileSelected(boolean deleted, int position) {
        if (deleted && position >= 0 && position < this.fileList.size()) {
            this.fileList.remove(position);
            this.adapter.setItems(this.fileList);
            requireActivity().getSupportFragmentManager().setFragmentResult("folder_files", new Bundle());
            if (this.fileList.isEmpty()) {
                ViewUtils.show(((FileListBinding) requireBinding()).emptyView);
            }
        }
    }

    @Override
    public final void onConfirm() {
        // Called as the DialogConfirmCallback method. It deletes every file the adapter reports as
        // selected, so the adapter must exist.
        SelectableFileAdapter adapter = this.adapter;
        if (adapter != null) {
            ArrayList selected = adapter.selectedFiles();
            int size = selected.size();
            int index = 0;
            for (int position = 0; position < size; position++) {
                Object next = selected.get(position);
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                index++;
                DocFile docFile = (DocFile) next;
                // Delete the file
                try {
                    // File.delete() declares no IOException; this keeps the catch clause below legal
                    if (false) {
                        throw (IOException) null;
                    }
                    File file = new File(docFile.getFile());
                    // An entry is removed only when delete returns true, and ArrayList.remove
                    // matches it by equals. A file that cannot be deleted stays in the list and
                    // a message names it.
                    if (file.delete()) {
                        this.fileList.remove(docFile);
                    } else {
                        String failed = getString(R.string.unable_to_delete, docFile.getFileName());
                        Toast.makeText(requireContext(), failed, Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    String string = getString(R.string.unable_to_delete, docFile.getFileName());
                    Toast.makeText(requireContext(), string, Toast.LENGTH_SHORT).show();
                }
            }
            BindingAdapter bindingAdapter = this.adapter;
            if (bindingAdapter != null) {
                // Resubmitting the same fileList refreshes the rows after the removals.
                bindingAdapter.setItems(this.fileList);
                requireActivity().getSupportFragmentManager().setFragmentResult("folder_files", new Bundle());
                // This method only shows the empty view and never hides it; it becomes visible
                // once every file has been removed.
                if (this.fileList.isEmpty()) {
                    ViewUtils.show(((FileListBinding) requireBinding()).emptyView);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final boolean usesEventBus() {
        return true;
    }

    /** A file renamed from its row's menu (its DocFile changed in place) shows its new name. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRenamed(UpdateModifyDocFileEvent event) {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void observeData() {
        // Wires the back button, the select-all text and the action card. Each handler receives
        // this fragment, and handlers of the same class are told apart by their int argument.
        setBackAction(((FileListBinding) requireBinding()).backButton, new TaskRunner(8, this));
        ((FileListBinding) requireBinding()).selectAllText.setOnClickListener(new ClickDispatcher(14, this));
        ViewUtils.setOnClickAction(((FileListBinding) requireBinding()).actionCard, new DocFileClickAction(this, 1));
    }

    /**
     * Left empty; listeners are attached in observeData and initialize.
     */
    @Override
    public final void setupListeners() {
    }

    @Override
    public final void initialize(Bundle bundle) {

        Bundle arguments = getArguments();
        // Reads the FolderFile stored under bundle_folder_file. checkNotNull throws when the
        // arguments are missing or hold no such entry, so the fragment cannot set up without one.
        FolderFile folderFile = arguments != null ? (FolderFile) arguments.getParcelable("bundle_folder_file") : null;
        Intrinsics.checkNotNull(folderFile);
        this.folderFile = folderFile;
        TextView textView = ((FileListBinding) requireBinding()).titleText;
        FolderFile folderFile2 = this.folderFile;
        if (folderFile2 != null) {
            textView.setText(getString(folderFile2.getTitleRes()));
            // Masking uiMode with 48 keeps the night-mode bits of the Android Configuration, and
            // 32 means night mode is on. In that case the root gets the dark card color; otherwise
            // it gets gray10.
            int i = getResources().getConfiguration().uiMode & 48;
            if (i == 32) {
                ((FileListBinding) requireBinding()).root.setBackgroundColor(requireContext().getColor(R.color.dark_card_background));
            } else {
                ((FileListBinding) requireBinding()).root.setBackgroundColor(requireContext().getColor(R.color.gray10));
            }
            FolderFile folderFile3 = this.folderFile;
            if (folderFile3 != null) {
                FolderFile.Type type = folderFile3.getType();
                // Each folder type selects its DocType. ZIP also turns off showDirectories, and
                // the default branch throws for any type not listed.
                switch (type) {
                    case PDF:
                        this.docType = DocTypes.PDF;
                        break;
                    case WORD:
                        this.docType = DocTypes.WORD;
                        break;
                    case EXCEL:
                        this.docType = DocTypes.SPREADSHEET;
                        break;
                    case POWERPOINT:
                        this.docType = DocTypes.PRESENTATION;
                        break;
                    case TXT:
                        this.docType = DocTypes.TEXT;
                        break;
                    case IMAGE:
                        this.docType = DocTypes.IMAGE;
                        break;
                    case ZIP:
                        this.showDirectories = false;
                        this.docType = DocTypes.ARCHIVE;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                FolderFile folderFile4 = this.folderFile;
                if (folderFile4 != null) {
                    // dir is the folder that onResume lists on every resume.
                    File file = new File(folderFile4.getPath());
                    this.dir = file;
                    DocType docType = this.docType;
                    if (docType != null) {
                        // docColor follows the chosen DocType, overriding the red default.
                        int docColorRes = docType.getColorBackgroundId();
                        this.docColor = docColorRes;
                        // The row click handler and the long-click handler are built here, and
                        // FileItemClickHandler with argument 1 becomes the adapter's binder.
                        // Handlers of one class differ only by their second argument.
                        DocFileClickAction clickListener = new DocFileClickAction(this, 0);
                        FileItemClickHandler longClickListener = new FileItemClickHandler(this, 0);

                        // The adapter starts with no items; rows appear only after onResume fills
                        // fileList and calls setItems.
                        this.adapter = new SelectableFileAdapter(clickListener, longClickListener);
                        this.adapter.binder = new FileItemClickHandler(this, 1);
                        ((FileListBinding) requireBinding()).recyclerView.setAdapter(this.adapter);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("docType");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("folderFile");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("folderFile");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("folderFile");
        throw null;
    }

    @Override
    public final void onResume() {
        // Each resume rebuilds fileList from disk. The list is cleared first, so entries are never
        // duplicated across resumes.
        this.fileList.clear();
        File file = this.dir;
        if (file != null) {
            // listFiles returns null when dir is not a readable directory. The loop is then
            // skipped, the list stays empty, and the empty view is shown below.
            File[] files = file.listFiles();
            if (files != null) {
                // Entries are sorted with DocComparator(17) before filtering, so fileList keeps
                // that sorted order.
                Iterable sortedFiles = ArraysKt.sortedWith(files, new DocComparator(17));
                int i = 0;
                for (Object next : sortedFiles) {
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    i++;
                    File file2 = (File) next;
                    FolderFile folderFile = this.folderFile;
                    if (folderFile != null) {
                        // A file matches when the folder has no extensions and the file is a
                        // directory, or when its extension equals one in the list. For example,
                        // with [doc, docx], report.docx has extension docx and is kept, but
                        // report.DOCX is not, because areEqual compares case-sensitively. An empty
                        // list therefore keeps only subdirectories.
                        boolean matches = folderFile.getExtensions().isEmpty() && file2.isDirectory();
                        FolderFile folderFile2 = this.folderFile;
                        if (folderFile2 != null) {
                            ArrayList extensionList = folderFile2.getExtensions();
                            if (extensionList == null || !extensionList.isEmpty()) {
                                Iterator it = extensionList.iterator();
                                while (it.hasNext()) {
                                    if (Intrinsics.areEqual((String) it.next(), FilesKt.getExtension(file2))) {
                                        matches = true;
                                    }
                                }
                            }
                            if (matches) {
                                String path = file2.getPath();
                                String name = file2.getName();
                                // lastModified is read twice, once for each of the two date
                                // parameters of DocFile.
                                long lastModified = file2.lastModified();
                                long dateModified = file2.lastModified();
                                DocType docType = this.docType;
                                if (docType != null) {
                                    // Every entry takes its icon and item type from the folder's
                                    // DocType, not from its own extension.
                                    Integer iconRes = docType.getIconFileId();
                                    DocType docType2 = this.docType;
                                    if (docType2 != null) {
                                        int itemType = docType2.getId();
                                        boolean indexEnabled = DocumentIndex.scanning;
                                        // DocumentIndex computes daysSinceModified from the file.
                                        // The boolean arguments are false and the final int is
                                        // passed unchanged.
                                        Integer daysSinceModified = DocumentIndex.daysSinceModified(file2);
                                        this.fileList.add(new DocFile(path, name, lastModified, dateModified, iconRes, false, itemType, false, daysSinceModified, 32064));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("docType");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("docType");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("folderFile");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("folderFile");
                        throw null;
                    }
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dir");
            throw null;
        }
        BindingAdapter bindingAdapter = this.adapter;
        if (bindingAdapter != null) {
            // The empty view is shown when nothing matched and hidden again when entries
            // exist.
            bindingAdapter.setItems(this.fileList);
            if (this.fileList.isEmpty()) {
                ViewUtils.show(((FileListBinding) requireBinding()).emptyView);
            } else {
                ViewUtils.hide(((FileListBinding) requireBinding()).emptyView);
            }
            // super.onResume runs only after the adapter check passes; without an adapter the
            // method throws before reaching it.
            super.onResume();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Syncs the selection controls with the adapter: the select-all text and icon, the select-all
     * label, the action card and the title.
     */
    public final void updateEmptyState() {

        SelectableFileAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // In selection mode, the select-all text appears and the icon switches to select none;
        // otherwise the text hides and the icon shows select all.
        if (adapter.selecting) {
            ViewUtils.show(((FileListBinding) requireBinding()).selectAllText);
            ((FileListBinding) requireBinding()).selectIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_select_none));
        } else {
            ViewUtils.hide(((FileListBinding) requireBinding()).selectAllText);
            ((FileListBinding) requireBinding()).selectIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_select_all));
        }
        SelectableFileAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // allSelected stays true unless some item is unselected. An empty item list leaves it
        // true, so the label then reads unselect all.
        boolean allSelected = true;
        List list = adapter2.items;
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (!((DocFile) it.next()).isSelected()) {
                        allSelected = false;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // The result is written to the adapter and also decides the label below.
        adapter2.selectable = allSelected;
        if (allSelected) {
            ((FileListBinding) requireBinding()).selectAllText.setText(getString(R.string.unselect_all));
        } else {
            ((FileListBinding) requireBinding()).selectAllText.setText(getString(R.string.select_all));
        }
        SelectableFileAdapter adapter3 = this.adapter;
        if (adapter3 != null) {
            // With nothing selected, the action card hides and the title goes back to the folder's
            // title resource.
            if (adapter3.selectedFiles().size() == 0) {
                ViewUtils.hide(((FileListBinding) requireBinding()).actionCard);
                TextView textView = ((FileListBinding) requireBinding()).titleText;
                FolderFile folderFile = this.folderFile;
                if (folderFile != null) {
                    textView.setText(getString(folderFile.getTitleRes()));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("folderFile");
                throw null;
            }
            ViewUtils.show(((FileListBinding) requireBinding()).actionCard);
            // Otherwise the title shows the count; for example, three selected files give the
            // selected string followed by " (3)".
            String selectedLabel = getString(R.string.selected);
            SelectableFileAdapter adapter4 = this.adapter;
            if (adapter4 != null) {
                String str = selectedLabel + " (" + adapter4.selectedFiles().size() + ")";
                ((FileListBinding) requireBinding()).titleText.setText(str);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
