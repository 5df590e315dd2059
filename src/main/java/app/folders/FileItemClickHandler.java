/*
 * Three-argument callback for the file rows of a FolderFragment, where type picks both the action
 * and the argument layout. Type 0 takes (DocFile, position, anchor View) and shows a popup menu
 * for that file. Any other type takes (DocFile, ItemFileBinding, position) and either toggles
 * selection or opens the file, depending on the adapter's selecting flag and the fragment's
 * directory mode. Both branches need the fragment's adapter to be set already.
 */
package app.folders;

import kotlin.jvm.functions.Function3;
import app.base2.BindingAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import app.ui.binding.ItemFileBinding;

import util.ViewUtils;
import app.util.text.TextCompatUtils;

import adapter.SelectableFileAdapter;

import app.docs.DocActionClickListener;
import app.bitmap.FileOpener;
import app.filelist.FileListFragment;

import androidx.core.os.BundleKt;

import util.ExceptionHelper;
import kotlin.jvm.internal.Intrinsics;
public final class FileItemClickHandler implements Function3 {
   public final int type;
   public final FolderFragment fragment;


   public FileItemClickHandler(FolderFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      int type = this.type;
      Unit unit = Unit.INSTANCE;
      FolderFragment fragment = this.fragment;
      switch (type) {
         case 0: {
            DocFile docFile = (DocFile) first;
            int position = (Integer) second;
            View view = (View) third;
            Intrinsics.checkNotNullParameter(docFile, "docFile");
            Intrinsics.checkNotNullParameter(view, "view");
            BindingAdapter adapter = fragment.adapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }
            // The file is marked selected and its row redrawn so it stays highlighted while the
            // popup is open; the dismiss listener added at the end clears the mark.
            docFile.setSelected(true);
            View popupView = LayoutInflater.from(fragment.requireContext()).inflate(2131558600, null);
            LinearLayout rootLayout = popupView.findViewById(2131362040);
            LinearLayout renameItem = popupView.findViewById(2131362043);
            LinearLayout openItem = popupView.findViewById(2131362046);
            LinearLayout docActionItem = popupView.findViewById(2131362023);
            LinearLayout detailsItem = popupView.findViewById(2131362030);
            Intrinsics.checkNotNull(rootLayout);
            ViewUtils.applyInsets(rootLayout);

            // Width -2 is ViewGroup.LayoutParams.WRAP_CONTENT, the height is a fixed 216 dp
            // converted to pixels, and the final true makes the popup focusable.
            PopupWindow popupWindow = new PopupWindow(popupView, -2, TextCompatUtils.dpToPx(fragment.requireContext(), 216.0F), true);
            // Each menu item gets its own listener that holds the popup so it can dismiss it:
            // rename uses type 0, open uses the three-argument constructor, details uses type 2,
            // and the doc action also receives the row position.
            renameItem.setOnClickListener(new PopupMenuItemClickListener(0, fragment, popupWindow, docFile));
            openItem.setOnClickListener(new PopupMenuItemClickListener(docFile, fragment, popupWindow));
            docActionItem.setOnClickListener(new DocActionClickListener(position, fragment, popupWindow, docFile));
            detailsItem.setOnClickListener(new PopupMenuItemClickListener(2, fragment, popupWindow, docFile));
            popupWindow.showAsDropDown(view);
            adapter.notifyItemChanged(position);
            // Dismiss type 0 resets the selection and notifies the same position however the popup
            // is closed.
            popupWindow.setOnDismissListener(new PopupDismissListener(position, 0, docFile, adapter));

            return unit;
         }
         default: {
            DocFile docFile = (DocFile) first;
            ItemFileBinding binding = (ItemFileBinding) second;
            int position = (Integer) third;
            Intrinsics.checkNotNullParameter(docFile, "docFile");
            Intrinsics.checkNotNullParameter(binding, "binding");
            File file = new File(docFile.getFile());
            SelectableFileAdapter adapter = fragment.adapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }
            // In selecting mode a tap only toggles this file and refreshes its row and the
            // fragment's empty state; nothing is opened.
            if (adapter.selecting) {
               docFile.setSelected(!docFile.isSelected());
               BindingAdapter currentAdapter = fragment.adapter;
               if (currentAdapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("adapter");
                  throw null;
               }
               currentAdapter.notifyItemChanged(position);
               fragment.updateEmptyState();
            } else if (fragment.showDirectories) {
               FolderFile folderFile = fragment.folderFile;
               if (folderFile == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("folderFile");
                  throw null;
               }
               if (folderFile.getType() == FolderFile.Type.IMAGE) {
                  String path = file.getPath();
                  Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                  String name = file.getName();
                  FileListFragment fileListFragment = new FileListFragment();
                  fileListFragment.setArguments(BundleKt.bundleOf(new Pair("bundle_image_file", path), new Pair("bundle_name_file", name)));
                  ExceptionHelper.startForResult(fragment, fileListFragment, 14);
               } else {
                  TextCompatUtils.openDocFile(fragment.requireActivity(), docFile, fragment.docColor, 94);
               }
            } else {
               // Outside both modes the file goes straight to FileOpener, with no existence check
               // first, unlike the popup's open item.
               FileOpener.open(fragment.requireActivity(), file);
            }

            return unit;
         }
      }
   }
}
