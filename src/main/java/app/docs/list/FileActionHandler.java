/*
 * Dispatches three-argument callbacks from list rows, menus and lock handling to one of thirteen
 * behaviours chosen by kind, with target holding the fragment, activity holder or lock object that
 * the chosen branch acts on. Each branch casts target and the three arguments to the types its
 * caller passes, so a kind paired with the wrong target or arguments fails with a
 * ClassCastException at the first cast. Document rows get popup menus, create-file rows open a new
 * file for editing, and folder and tool rows push new fragments. Image and conversion rows toggle
 * selection flags, which are then passed to the owning adapter or view model. Every branch returns
 * Unit.INSTANCE.
 */
package app.docs.list;

import kotlin.Lazy;

import androidx.recyclerview.widget.RecyclerView;

import adapter.SearchFileAdapter;
import app.base2.BindingAdapter;
import helpers.DocSelectCallback;
import app.convert.DocConvertViewModel;
import app.create.ActivityHolder;
import app.create.ActivityHolderAlt;
import app.docs.ui.DocSearchFragment;
import app.documents.search.DocumentSearchFragment;
import events.ConvertEvent;
import app.filelist.ImageListFragment;
import app.filesearch.FileSearchFragment;
import app.filesearch.ToolMenuFragment;
import app.folders.FolderFragment;
import app.folders.FolderListFragment;
import app.model.ImageItem;
import app.model.SearchQuery;
import app.model.ToolFile;
import util.ExceptionHelper;
import app.prefs.PrefsStore;
import app.ui.binding.CardItemBinding;
import app.ui.binding.ItemFileConvertBinding;
import app.ui.binding.ItemFolderFileBinding;
import app.ui.binding.ItemNewFileBinding;
import app.ui.binding.ItemToolFileBinding;
import app.ui.dialog.ResultDispatcher;
import app.ui.dialog.RewardDialogFragment;
import app.toolselect.ToolPickerFragment;
import app.toolselect.ToolSelectFragment;
import util.FragmentUtils;
import androidx.core.os.BundleKt;
import app.util.text.TextCompatUtils;

import document.files.DocTypes;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.create.CreateFileActivity;
import com.zalvifen.fileviewer.documentreader.feature.home.page.tooldoc.ToolFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;
import com.artifex.sonui.editor.Utilities;

import android.net.Uri;
import android.view.View;

import java.io.File;
import java.util.Iterator;

/**
 * Both fields are final, so one instance always performs the same action on the same object for
 * its whole life.
 */
public final class FileActionHandler implements Function3 {
    /**
     * Selects the branch in invoke: 0 to 11 each have their own case, and every other value,
     * negatives included, runs the default ToolPickerFragment branch.
     */
    public final int kind;
    /**
     * The required type depends on kind, for example DocumentListFragment for 0, ActivityHolder
     * for 1, ResultDispatcher for 3 and T9.c_2 for 7.
     */
    public final Object target;

    public FileActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0, 4 and 5 take the document, then the position, then the anchor view. Most other row
     * kinds take the item, then its binding, then the position. Kind 3 reads only the first
     * argument, and kinds 7 and 8 read none.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                // The selected flag is set before the position reaches the adapter's e, so the
                // adapter already sees the new flag when the popup opens.
                DocFile docFile = (DocFile) first;
                int intValue = (Integer) second;
                View v = (View) third;
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                Intrinsics.checkNotNullParameter(v, "v");
                docFile.setSelected(true);
                RecyclerView.Adapter baseAdapter = ((DocumentListFragment) receiver).adapter;
                // A null here means the fragment's late-initialised adapter was read before
                // assignment. Kotlin's helper throws, so the throw null after it is never reached.
                if (baseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
                baseAdapter.notifyItemChanged(intValue);
                // The BaseFragment given to the popup carries the document, the fragment and tag
                // 0. Kinds 4 and 5 build the same object with tags 1 and 2 for their own
                // fragments.
                DocPopupMenu.show(((DocumentListFragment) receiver).requireContext(), v, intValue, new BaseFragment(docFile, (DocumentListFragment) receiver, 0));
                return unit;
            case 1:
                ActivityHolder activityHolder = (ActivityHolder) receiver;
                SearchQuery fileAssetModel = (SearchQuery) first;
                ItemNewFileBinding binding = (ItemNewFileBinding) second;
                ((Integer) third).intValue();
                Intrinsics.checkNotNullParameter(fileAssetModel, "fileAssetModel");
                Intrinsics.checkNotNullParameter(binding, "itemNewFileBinding");
                try {
                    // Any exception from hiding the keyboard, resolving the path or opening the
                    // editor is caught below and turned into a toast, so a failed create never
                    // reaches the caller.
                    Utilities.hideKeyboard((CreateFileActivity) activityHolder.activity.getValue());
                    // The path comes from com.artifex.solib.a_2.b, given the activity and the
                    // model's query string.
                    File file = new File(com.artifex.solib.a_2.b((CreateFileActivity) activityHolder.activity.getValue(), fileAssetModel.query));
                    Iterator typeIterator = DocTypes.ALL_TYPES.iterator();
                    // When no DocType lists the file's extension, the value stays 0, and that 0 is
                    // what openUriForEditing receives.
                    int colorId = 0;
                    // the last type whose extensions include the file's extension wins
                    while (typeIterator.hasNext()) {
                        DocType docType = (DocType) typeIterator.next();
                        if (docType.getExtensionFile().contains(kotlin.io.FilesKt.getExtension(file))) {
                            colorId = docType.getColorBackgroundId();
                        }
                    }
                    CreateFileActivity createFileActivity = (CreateFileActivity) activityHolder.activity.getValue();
                    Uri fromFile = Uri.fromFile(file);
                    Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(...)");
                    // Uri.fromFile builds a file-scheme Uri from the resolved path. The colour id,
                    // a null and 432 go along unchanged.
                    TextCompatUtils.openUriForEditing(createFileActivity, fromFile, colorId, null, 432);
                } catch (Exception e) {
                    FragmentUtils.toast(2131952254, activityHolder);
                }
                return unit;
            case 2:
                // Runs the same create-and-open sequence as kind 1; the only difference is the
                // holder type the activity is read from.
                ActivityHolderAlt activityHolderAlt = (ActivityHolderAlt) receiver;
                SearchQuery fileAssetModel2 = (SearchQuery) first;
                ItemNewFileBinding binding2 = (ItemNewFileBinding) second;
                ((Integer) third).intValue();
                Intrinsics.checkNotNullParameter(fileAssetModel2, "fileAssetModel");
                Intrinsics.checkNotNullParameter(binding2, "itemNewFileBinding");
                try {
                    Utilities.hideKeyboard((CreateFileActivity) activityHolderAlt.activity.getValue());
                    File file2 = new File(com.artifex.solib.a_2.b((CreateFileActivity) activityHolderAlt.activity.getValue(), fileAssetModel2.query));
                    Iterator typeIterator2 = DocTypes.ALL_TYPES.iterator();
                    int colorId2 = 0;
                    while (typeIterator2.hasNext()) {
                        DocType docType2 = (DocType) typeIterator2.next();
                        if (docType2.getExtensionFile().contains(kotlin.io.FilesKt.getExtension(file2))) {
                            colorId2 = docType2.getColorBackgroundId();
                        }
                    }
                    CreateFileActivity createFileActivity2 = (CreateFileActivity) activityHolderAlt.activity.getValue();
                    Uri fromFile2 = Uri.fromFile(file2);
                    Intrinsics.checkNotNullExpressionValue(fromFile2, "fromFile(...)");
                    TextCompatUtils.openUriForEditing(createFileActivity2, fromFile2, colorId2, null, 432);
                } catch (Exception e) {
                    FragmentUtils.toast(2131952254, activityHolderAlt);
                }
                return unit;
            case 3:
                ((ResultDispatcher) receiver).invoke((Throwable) first);
                return unit;
            case 4:
                DocFile docFile2 = (DocFile) first;
                int intValue2 = (Integer) second;
                View v2 = (View) third;
                Intrinsics.checkNotNullParameter(docFile2, "docFile");
                Intrinsics.checkNotNullParameter(v2, "v");
                docFile2.setSelected(true);
                // Same as kind 0, but the adapter comes from DocSearchFragment.docFileAdapter and
                // the popup callback is tagged 1.
                RecyclerView.Adapter baseAdapter2 = ((DocSearchFragment) receiver).adapterDocFile;
                if (baseAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
                baseAdapter2.notifyItemChanged(intValue2);
                DocPopupMenu.show(((DocSearchFragment) receiver).requireContext(), v2, intValue2, new BaseFragment(docFile2, (DocSearchFragment) receiver, 1));
                return unit;
            case 5:
                DocFile docFile3 = (DocFile) first;
                int intValue3 = (Integer) second;
                View v3 = (View) third;
                Intrinsics.checkNotNullParameter(docFile3, "docFile");
                Intrinsics.checkNotNullParameter(v3, "v");
                docFile3.setSelected(true);
                // Same as kind 0, but for DocumentSearchFragment.adapterDocFile, with popup tag 2.
                RecyclerView.Adapter baseAdapter3 = ((DocumentSearchFragment) receiver).adapterDocFile;
                if (baseAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
                baseAdapter3.notifyItemChanged(intValue3);
                DocPopupMenu.show(((DocumentSearchFragment) receiver).requireContext(), v3, intValue3, new BaseFragment(docFile3, (DocumentSearchFragment) receiver, 2));
                return unit;
            case 6:
                FolderFile folderFile = (FolderFile) first;
                ItemFolderFileBinding itemFolderFileBinding = (ItemFolderFileBinding) second;
                ((Integer) third).intValue();
                Intrinsics.checkNotNullParameter(folderFile, "folderFile");
                Intrinsics.checkNotNullParameter(itemFolderFileBinding, "itemFolderFileBinding");
                // The folder reaches the new fragment through its arguments bundle under the key
                // bundle_folder_file. ExceptionHelper.addFragment then adds the fragment from the
                // FolderListFragment, with the fixed value 14.
                FolderFragment folderFragment = new FolderFragment();
                folderFragment.setArguments(BundleKt.bundleOf(new Pair<>("bundle_folder_file", folderFile)));
                ExceptionHelper.addFragment((FolderListFragment) receiver, folderFragment, 14);
                return unit;
            case 7:
                // Only the (T9.c_2, T9.b_2) constructor sets this kind, and all three invoke
                // arguments are ignored.
                kotlinx.coroutines.sync.Mutex mutex = (kotlinx.coroutines.sync.Mutex) receiver;
                // clear the owner and unlock
                // the owner is cleared by unlock(null), which accepts any owner
                mutex.unlock(null);
                return unit;
            case 8:
                ((kotlinx.coroutines.sync.Semaphore) receiver).release();
                return unit;
            case 9:
                ToolMenuFragment toolMenuFragment = (ToolMenuFragment) receiver;
                ToolFile toolFile = (ToolFile) first;
                ItemToolFileBinding itemToolFileBinding = (ItemToolFileBinding) second;
                ((Integer) third).intValue();
                Intrinsics.checkNotNullParameter(toolFile, "toolFile");
                Intrinsics.checkNotNullParameter(itemToolFileBinding, "itemToolFileBinding");
                // The tool is stored on the DocConvertViewModel before the premium check, so it
                // stays recorded even when the reward dialog is shown instead.
                Lazy viewModelLazy = toolMenuFragment.viewModel;
                ((DocConvertViewModel) viewModelLazy.getValue()).toolFile = toolFile;
                PrefsStore prefsStore = toolMenuFragment.sharedPref;
                if (prefsStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                // If a document is already chosen, a premium user proceeds at once: a
                // ConvertEvent is posted (the tool screen runs the tool). Otherwise the user gets a
                // FileSearchFragment, which receives the tool under bundle_tool_file.
                if (prefsStore.isPremium()) {
                    if (((DocConvertViewModel) viewModelLazy.getValue()).selectedDoc != null) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ConvertEvent());
                    } else {
                        FileSearchFragment fileSearchFragment = new FileSearchFragment();
                        fileSearchFragment.setArguments(BundleKt.bundleOf(new Pair<>("bundle_tool_file", toolFile)));
                        ExceptionHelper.addFragment(toolMenuFragment, fileSearchFragment, 14);
                    }
                } else if (toolMenuFragment.requireActivity() instanceof ToolFileActivity) {
                    FragmentUtils.showDialog(toolMenuFragment, new RewardDialogFragment());
                } else {
                    ExceptionHelper.showDialog(toolMenuFragment, new RewardDialogFragment());
                }
                return unit;
            case 10:
                ImageItem image = (ImageItem) first;
                CardItemBinding itemFileDetailGridBinding = (CardItemBinding) second;
                int intValue4 = (Integer) third;
                Intrinsics.checkNotNullParameter(image, "image");
                Intrinsics.checkNotNullParameter(itemFileDetailGridBinding, "itemFileDetailGridBinding");
                // This branch flips the flag rather than setting it, so a second call for the same
                // image clears it again. updateButtonState runs after the adapter gets the
                // position, so it sees the new flag.
                image.isSelect = !image.isSelect;
                RecyclerView.Adapter baseAdapter4 = ((ImageListFragment) receiver).adapter;
                if (baseAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                baseAdapter4.notifyItemChanged(intValue4);
                ((ImageListFragment) receiver).updateButtonState();
                return unit;
            case 11:
                ToolSelectFragment toolSelectFragment = (ToolSelectFragment) receiver;
                DocFile docFile4 = (DocFile) first;
                ItemFileConvertBinding itemFileConvertlBinding = (ItemFileConvertBinding) second;
                ((Integer) third).intValue();
                Intrinsics.checkNotNullParameter(docFile4, "docFile");
                Intrinsics.checkNotNullParameter(itemFileConvertlBinding, "itemFileConvertlBinding");
                // A document whose path no longer exists only gets a toast, and its selection
                // stays untouched.
                if (!new File(docFile4.getFile()).exists()) {
                    FragmentUtils.toast(2131952528, toolSelectFragment);
                } else if (toolSelectFragment.getViewModel().multiSelect) {
                    docFile4.setSelected(!docFile4.isSelected());
                    DocConvertViewModel viewModel = toolSelectFragment.getViewModel();
                    SearchFileAdapter searchFileAdapter = toolSelectFragment.toolSelectAdapter;
                    if (searchFileAdapter != null) {
                        viewModel.setSelectedDocs(searchFileAdapter.selectedItems());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
                        throw null;
                    }
                } else {
                    // Single-select clears the flag on every adapter item first, so no earlier
                    // choice stays flagged. selectDocument then receives the document with a
                    // DocSelectCallback tagged 6.
                    BindingAdapter bindingAdapter = toolSelectFragment.toolSelectAdapter;
                    if (bindingAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
                        throw null;
                    }
                    Iterator itemIterator = bindingAdapter.items.iterator();
                    while (itemIterator.hasNext()) {
                        ((DocFile) itemIterator.next()).setSelected(false);
                    }
                    toolSelectFragment.getViewModel().selectDocument(docFile4, new DocSelectCallback(toolSelectFragment, 6, docFile4));
                }
                return unit;
            default:
                // Reached for kind 12 and for any value not listed above. It mirrors kind 11 for
                // ToolPickerFragment, with DocSelectCallback tag 7.
                ToolPickerFragment toolPickerFragment = (ToolPickerFragment) receiver;
                DocFile docFile5 = (DocFile) first;
                ItemFileConvertBinding itemFileConvertlBinding2 = (ItemFileConvertBinding) second;
                ((Integer) third).intValue();
                Intrinsics.checkNotNullParameter(docFile5, "docFile");
                Intrinsics.checkNotNullParameter(itemFileConvertlBinding2, "itemFileConvertlBinding");
                if (!new File(docFile5.getFile()).exists()) {
                    FragmentUtils.toast(2131952528, toolPickerFragment);
                } else if (toolPickerFragment.getViewModel().multiSelect) {
                    docFile5.setSelected(!docFile5.isSelected());
                    DocConvertViewModel viewModel2 = toolPickerFragment.getViewModel();
                    SearchFileAdapter searchFileAdapter2 = toolPickerFragment.toolSelectAdapter;
                    if (searchFileAdapter2 != null) {
                        viewModel2.setSelectedDocs(searchFileAdapter2.selectedItems());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
                        throw null;
                    }
                } else {
                    BindingAdapter bindingAdapter2 = toolPickerFragment.toolSelectAdapter;
                    if (bindingAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
                        throw null;
                    }
                    Iterator itemIterator2 = bindingAdapter2.items.iterator();
                    while (itemIterator2.hasNext()) {
                        ((DocFile) itemIterator2.next()).setSelected(false);
                    }
                    toolPickerFragment.getViewModel().selectDocument(docFile5, new DocSelectCallback(toolPickerFragment, 7, docFile5));
                }
                return unit;
        }
    }

    /**
     * Fixes kind to 7, so invoke always runs the unlock branch on this T9.c_2.
     */
    public FileActionHandler(kotlinx.coroutines.sync.Mutex mutex, Object owner) {
        this.kind = 7;
        this.target = mutex;
    }
}
