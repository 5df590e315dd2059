/*
 * Shows the files of one directory, named in the fragment arguments, both as a grid and as a
 * linear RecyclerView over one shared files list. The user can open, favourite, select and delete
 * those files. initView reads the directory and builds the DocFile list and both adapters, and
 * observeData wires the toolbar to the helper listener classes. For that reason initView must run
 * before any handler that touches adapterGrid or adapterLinear. Selection is driven by
 * isSelectionMode plus the selected flag on each DocFile, and every change goes through
 * updateSelectionUi to keep both adapters and the toolbar in step. Deletions and external changes
 * remove items from files, reset both adapters, and switch to the empty layout when nothing is
 * left.
 */
package app.filelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapter.FileItemAdapter;
import app.base2.BindingAdapter;
import app.docs.list.TaskRunner;
import app.folders.PopupDismissListener;
import androidx.core.content.ContextCompat;
import app.ui.binding.ImageListBinding;
import app.ui.dialog.DialogConfirmCallback;
import app.ui.dialog.FileActionCallback;
import app.ui.dialog.FolderActionListener;
import app.util.text.TextCompatUtils;
import util.ViewUtils;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import document.files.DocumentIndex;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FileListFragment extends BaseHiltDialogFragment<ImageListBinding> implements FileActionCallback, DialogConfirmCallback, FolderActionListener {
    /**
     * Both adapters are created in initView, the grid one with trailing code 0 and the linear one
     * with 1. Any access before that throws an uninitialized-property error.
     */
    public FileItemAdapter adapterGrid;
    public FileItemAdapter adapterLinear;
    /**
     * The single backing list given to both adapters. Every removal here is followed by setItems
     * on each adapter, so both views match.
     */
    public final ArrayList files;
    /**
     * dirFile and nameFile both come from the fragment arguments in initView.
     */
    public File dirFile;
    /**
     * True while taps tick items instead of opening them. ItemActionHandler branches 2 and 4 set
     * it, its tap branches read it, and updateSelectionUi mirrors it into both adapters.
     */
    public boolean isSelectionMode;
    public String nameFile;

    public FileListFragment() {
        this.files = new ArrayList();
    }

    @Override
    public final Object getBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_file_list, (ViewGroup) null, false);
        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception below names that view.
        int i = 2131362019;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362019);
        if (frameLayout != null) {
            i = 2131362000;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, 2131362000);
            if (cardView != null) {
                i = 2131362008;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362008);
                if (textView != null) {
                    i = 2131362343;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362343);
                    if (appCompatImageView != null) {
                        i = 2131362345;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362345);
                        if (appCompatImageView2 != null) {
                            i = 2131362432;
                            // This view and tv_empty must exist in the layout, but they are not
                            // kept in the binding.
                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362432)) != null) {
                                i = 2131362476;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362476);
                                if (appCompatImageView3 != null) {
                                    i = R.id.layoutNoFile;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutNoFile);
                                    if (constraintLayout != null) {
                                        i = R.id.layout_menu;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_menu);
                                        if (linearLayout != null) {
                                            i = R.id.rcv_image_l_grid;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcv_image_l_grid);
                                            if (recyclerView != null) {
                                                i = R.id.rcv_image_linear;
                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcv_image_linear);
                                                if (recyclerView2 != null) {
                                                    i = R.id.tv_empty;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_empty)) != null) {
                                                        i = R.id.tv_name_file;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name_file);
                                                        if (textView2 != null) {
                                                            return new ImageListBinding((ConstraintLayout) inflate, frameLayout, cardView, textView, appCompatImageView, appCompatImageView2, appCompatImageView3, constraintLayout, linearLayout, recyclerView, recyclerView2, textView2);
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
            }
        }
        // Reached only when a required child is absent. The method fails at once rather than
        // return a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onConfirm() {
        FileItemAdapter fileItemAdapter = this.adapterLinear;
        if (fileItemAdapter != null) {
            // Only the linear adapter's selection is read, since both adapters were given the same
            // files list.
            ArrayList selectedFiles = fileItemAdapter.selectedFiles();
            int i = 0;
            for (Object obj : selectedFiles) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                DocFile docFile = (DocFile) obj;
                // An item leaves the list only when its file was removed from disk.
                if (new File(docFile.getFile()).delete()) {
                    this.files.remove(docFile);
                }
                i = i2;
            }
            BindingAdapter bindingAdapter = this.adapterGrid;
            if (bindingAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
                throw null;
            }
            // Both adapters get the trimmed list; without this they would keep showing deleted
            // files.
            bindingAdapter.setItems(this.files);
            BindingAdapter bindingAdapter2 = this.adapterLinear;
            if (bindingAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                throw null;
            }
            bindingAdapter2.setItems(this.files);
            // When the last file is gone, the empty layout replaces both lists and the grid and
            // list toggles are hidden, since there is nothing left to switch.
            if (this.files.isEmpty()) {
                ConstraintLayout layoutNoFile = ((ImageListBinding) requireBinding()).layoutNoFile;
                Intrinsics.checkNotNullExpressionValue(layoutNoFile, "layoutNoFile");
                ViewUtils.show(layoutNoFile);
                RecyclerView rcvImageLinear = ((ImageListBinding) requireBinding()).rcvImageLinear;
                Intrinsics.checkNotNullExpressionValue(rcvImageLinear, "rcvImageLinear");
                ViewUtils.hide(rcvImageLinear);
                RecyclerView rcvImageLGrid = ((ImageListBinding) requireBinding()).rcvImageLGrid;
                Intrinsics.checkNotNullExpressionValue(rcvImageLGrid, "rcvImageLGrid");
                ViewUtils.hide(rcvImageLGrid);
                AppCompatImageView frList = ((ImageListBinding) requireBinding()).frList;
                Intrinsics.checkNotNullExpressionValue(frList, "frList");
                ViewUtils.hide(frList);
                AppCompatImageView frGrid = ((ImageListBinding) requireBinding()).frGrid;
                Intrinsics.checkNotNullExpressionValue(frGrid, "frGrid");
                ViewUtils.hide(frGrid);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
        throw null;
    }

    @Override
    public final void observeData() {
        // The numeric codes pick branches in the helper classes. ItemActionHandler 1 is the delete
        // confirmation, and ToolbarClickListener 0, 1 and 2 are select-all, grid and list.
        setBackAction(((ImageListBinding) requireBinding()).btnBack, new TaskRunner(11, this));
        ViewUtils.observe(((ImageListBinding) requireBinding()).btnDelete, new ItemActionHandler(this, 1));
        ((ImageListBinding) requireBinding()).btnSelectAll.setOnClickListener(new ToolbarClickListener(this, 0));
        ((ImageListBinding) requireBinding()).frGrid.setOnClickListener(new ToolbarClickListener(this, 1));
        ((ImageListBinding) requireBinding()).frList.setOnClickListener(new ToolbarClickListener(this, 2));
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void initialize(Bundle bundle) {
        // Both arguments are required. checkNotNull throws if the bundle or the
        // "bundle_image_file" path is missing, and the same check applies to "bundle_name_file"
        // below.
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("bundle_image_file") : null;
        Intrinsics.checkNotNull(string);
        this.dirFile = new File(string);
        Bundle arguments2 = getArguments();
        String string2 = arguments2 != null ? arguments2.getString("bundle_name_file") : null;
        Intrinsics.checkNotNull(string2);
        this.nameFile = string2;
        TextView textView = ((ImageListBinding) requireBinding()).tvNameFile;
        String str = this.nameFile;
        if (str != null) {
            textView.setText(str);
            ((ImageListBinding) requireBinding()).frList.setActivated(true);
            File file = this.dirFile;
            if (file != null) {
                // listFiles returns null when the path is not a directory or cannot be read. The
                // list then stays empty, and both adapters are still built over it.
                File[] listFiles = file.listFiles();
                ArrayList arrayList = this.files;
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        String path = file2.getPath();
                        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                        String name = file2.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        long lastModified = file2.lastModified();
                        long lastModified2 = file2.lastModified();
                        Integer valueOf = 0;
                        // Every entry is added as found, subdirectories included. Its modification
                        // time fills both time fields, and the day count comes from
                        // DocumentIndex.daysSinceModified.
                        arrayList.add(new DocFile(path, name, lastModified, lastModified2, valueOf, false, 0, false, DocumentIndex.daysSinceModified(file2), 32064));
                    }
                }
                // The two adapters get mirrored handlers: ItemActionHandler 2 or 4 (start
                // selection) as the first callback, and 3 or 0 (tap) as the fourth. Only the
                // DocFile handler codes and the trailing 0 or 1 differ between grid and linear.
                this.adapterGrid = new FileItemAdapter(new ItemActionHandler(this, 2), new DocFileActionHandler(this, 1), new DocFileClickHandler(this, 1), new ItemActionHandler(this, 3), 0);
                this.adapterLinear = new FileItemAdapter(new ItemActionHandler(this, 4), new DocFileActionHandler(this, 0), new DocFileClickHandler(this, 0), new ItemActionHandler(this, 0), 1);
                BindingAdapter bindingAdapter = this.adapterGrid;
                if (bindingAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
                    throw null;
                }
                bindingAdapter.setItems(arrayList);
                BindingAdapter bindingAdapter2 = this.adapterLinear;
                if (bindingAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                    throw null;
                }
                bindingAdapter2.setItems(arrayList);
                RecyclerView recyclerView = ((ImageListBinding) requireBinding()).rcvImageLGrid;
                FileItemAdapter fileItemAdapter = this.adapterGrid;
                if (fileItemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
                    throw null;
                }
                recyclerView.setAdapter(fileItemAdapter);
                RecyclerView recyclerView2 = ((ImageListBinding) requireBinding()).rcvImageLinear;
                FileItemAdapter fileItemAdapter2 = this.adapterLinear;
                if (fileItemAdapter2 != null) {
                    recyclerView2.setAdapter(fileItemAdapter2);
                    // uiMode & 48 isolates the night-mode bits, and 32 means night mode. For
                    // example, uiMode 33 gives 32 and picks the first colour, while 17 gives 16
                    // and picks the second.
                    if ((getResources().getConfiguration().uiMode & 48) == 32) {
                        ((ImageListBinding) requireBinding()).layoutMenu.setBackgroundColor(requireContext().getColor(2131100317));
                        return;
                    } else {
                        ((ImageListBinding) requireBinding()).layoutMenu.setBackgroundColor(requireContext().getColor(2131099707));
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dirFile");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nameFile");
        throw null;
    }

    @Override
    public final void onFileChanged(DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        ArrayList arrayList = this.files;
        // remove matches by DocFile equality. If nothing matches, the list is unchanged, but both
        // adapters are still reset.
        arrayList.remove(docFile);
        BindingAdapter bindingAdapter = this.adapterGrid;
        if (bindingAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        bindingAdapter.setItems(arrayList);
        BindingAdapter bindingAdapter2 = this.adapterLinear;
        if (bindingAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        bindingAdapter2.setItems(arrayList);
        // The same empty-state switch as in onConfirm, for when the removed file was the last one.
        if (arrayList.isEmpty()) {
            ConstraintLayout layoutNoFile = ((ImageListBinding) requireBinding()).layoutNoFile;
            Intrinsics.checkNotNullExpressionValue(layoutNoFile, "layoutNoFile");
            ViewUtils.show(layoutNoFile);
            RecyclerView rcvImageLinear = ((ImageListBinding) requireBinding()).rcvImageLinear;
            Intrinsics.checkNotNullExpressionValue(rcvImageLinear, "rcvImageLinear");
            ViewUtils.hide(rcvImageLinear);
            RecyclerView rcvImageLGrid = ((ImageListBinding) requireBinding()).rcvImageLGrid;
            Intrinsics.checkNotNullExpressionValue(rcvImageLGrid, "rcvImageLGrid");
            ViewUtils.hide(rcvImageLGrid);
            AppCompatImageView frList = ((ImageListBinding) requireBinding()).frList;
            Intrinsics.checkNotNullExpressionValue(frList, "frList");
            ViewUtils.hide(frList);
            AppCompatImageView frGrid = ((ImageListBinding) requireBinding()).frGrid;
            Intrinsics.checkNotNullExpressionValue(frGrid, "frGrid");
            ViewUtils.hide(frGrid);
        }
    }

    /**
     * Flips the favourite flag of the item at adapter position i and updates
     * DocumentIndex.sinceMidnightMillis. It then starts the stored write and redraws that position
     * in both adapters.
     */
    public final void toggleFavorite(DocFile docFile, int i) {
        docFile.setFavorite(!docFile.isFavorite());
        // Removing the file first prevents it from appearing twice when it is added back at index
        // 0 below.
        DocumentIndex.favoritesLv.remove(docFile);
        // z captures the flag after the flip; FileStateSaveJob uses it to decide on its second
        // write.
        boolean z = docFile.isFavorite();
        // A cleared flag resets timeFavorite to 0. A set flag stamps the current time and puts the
        // file at the front of sinceMidnightMillis.
        if (docFile.isFavorite()) {
            docFile.setTimeFavorite(System.currentTimeMillis());
            DocumentIndex.favoritesLv.add(0, docFile);
        } else {
            docFile.setTimeFavorite(0L);
        }
        CoroutineDispatcher dispatcherType = Dispatchers.getDefault();
        // The stored state is written by the FileStateSaveJob built here from the file and z,
        // which is launched on the IO dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FileStateSaveJob(docFile, z, null));
        FileItemAdapter baseAdapter = this.adapterLinear;
        if (baseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        // Both adapters were filled from the same files list, so the same position i is refreshed
        // in each.
        baseAdapter.notifyItemChanged(i);
        FileItemAdapter baseAdapter2 = this.adapterGrid;
        if (baseAdapter2 != null) {
            baseAdapter2.notifyItemChanged(i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
    }

    /**
     * Opens the per-file menu below anchorView for the item at position i of bindingAdapter,
     * highlighting that row while the menu is open.
     */
    public final void showPopupMenu(View anchorView, DocFile docFile, int i, BindingAdapter bindingAdapter) {
        // The item is marked selected before the notifyItemChanged below, so the row redraws
        // highlighted.
        docFile.setSelected(true);
        View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_file_more, (ViewGroup) null);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.btn_open);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.btn_rename);
        LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.btn_share);
        LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.btn_delete);
        LinearLayout linearLayout5 = (LinearLayout) inflate.findViewById(R.id.btn_detail);
        // Width -2 is WRAP_CONTENT, the height is 216 dp converted to pixels for this screen, and
        // true makes the window focusable.
        PopupWindow popupWindow = new PopupWindow(inflate, -2, TextCompatUtils.dpToPx(requireActivity(), 216.0f), true);
        FileListFragment fileListFragment = this;
        // Each entry gets its own PopupMenuClickListener sharing this file and window. Codes 0, 1,
        // 3 and 4 are open, rename, delete and details, and the share entry uses the constructor
        // that fixes code 2.
        linearLayout.setOnClickListener(new PopupMenuClickListener(fileListFragment, docFile, popupWindow, 0));
        linearLayout2.setOnClickListener(new PopupMenuClickListener(fileListFragment, docFile, popupWindow, 1));
        linearLayout3.setOnClickListener(new PopupMenuClickListener(docFile, fileListFragment, popupWindow));
        linearLayout4.setOnClickListener(new PopupMenuClickListener(fileListFragment, docFile, popupWindow, 3));
        linearLayout5.setOnClickListener(new PopupMenuClickListener(fileListFragment, docFile, popupWindow, 4));
        popupWindow.showAsDropDown(anchorView);
        bindingAdapter.notifyItemChanged(i);
        // The position, file and adapter are passed on to PopupDismissListener for when the window
        // closes.
        popupWindow.setOnDismissListener(new PopupDismissListener(i, 1, docFile, bindingAdapter));
    }

    /**
     * Pushes isSelectionMode into both adapters and clears all ticks when it is off. It then
     * updates the toolbar: the select-all button's visibility and label, the ivSelect icon and the
     * delete button.
     */
    public final void updateSelectionUi() {
        FileItemAdapter fileItemAdapter = this.adapterLinear;
        if (fileItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        // The assignment stores the mode in the adapter and also yields it for the test. Leaving
        // selection mode clears every item, so no stale ticks remain the next time selection
        // starts.
        boolean z = fileItemAdapter.selecting = this.isSelectionMode;
        if (!z) {
            Iterator it = fileItemAdapter.items.iterator();
            while (it.hasNext()) {
                ((DocFile) it.next()).setSelected(false);
            }
        }
        fileItemAdapter.notifyDataSetChanged();
        FileItemAdapter fileItemAdapter2 = this.adapterGrid;
        if (fileItemAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        if (!(fileItemAdapter2.selecting = this.isSelectionMode)) {
            Iterator it2 = fileItemAdapter2.items.iterator();
            while (it2.hasNext()) {
                ((DocFile) it2.next()).setSelected(false);
            }
        }
        fileItemAdapter2.notifyDataSetChanged();
        // The select-all button is offered only in selection mode, and ivSelect swaps between two
        // drawables to show which mode is active.
        if (this.isSelectionMode) {
            ViewUtils.show(((ImageListBinding) requireBinding()).btnSelectAll);
            ((ImageListBinding) requireBinding()).ivSelect.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231022));
        } else {
            ViewUtils.hide(((ImageListBinding) requireBinding()).btnSelectAll);
            ((ImageListBinding) requireBinding()).ivSelect.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231104));
        }
        FileItemAdapter fileItemAdapter3 = this.adapterLinear;
        if (fileItemAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        // true when every item is selected, also for an empty list
        List items = fileItemAdapter3.items;
        boolean allSelected = true;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            if (!((DocFile) iterator.next()).isSelected()) {
                allSelected = false;
                break;
            }
        }
        // Storing the result keeps ToolbarClickListener's select-all toggle in step. For example,
        // 4 items with 3 ticked give false, so the next tap flips the flag to true and ticks all
        // 4.
        fileItemAdapter3.selectionEnabled = allSelected;
        // The label follows the computed state: one string when every item is ticked, another
        // otherwise.
        if (allSelected) {
            ((ImageListBinding) requireBinding()).btnSelectAll.setText(getString(2131952572));
        } else {
            ((ImageListBinding) requireBinding()).btnSelectAll.setText(getString(2131951661));
        }
        FileItemAdapter fileItemAdapter4 = this.adapterLinear;
        if (fileItemAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        // Delete is visible only while at least one file is ticked; it is hidden once the last
        // tick is removed or the list is empty.
        if (fileItemAdapter4.selectedFiles().size() == 0) {
            ViewUtils.hide(((ImageListBinding) requireBinding()).btnDelete);
            return;
        }
        ViewUtils.show(((ImageListBinding) requireBinding()).btnDelete);
    }
}
