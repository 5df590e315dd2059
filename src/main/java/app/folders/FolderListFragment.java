/*
 * Fragment that lists the default folders in a RecyclerView, each with a count of its entries.
 * initialize must run before L, because it creates the adapter, wires item clicks to a
 * FileActionHandler bound to this fragment, and attaches the adapter. countFiles, on each resume
 * and after a folder screen deletes files, refreshes each folder's count from the file system and
 * passes the shared DefaultFolders list to the adapter.
 */
package app.folders;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.BindingAdapter;
import app.docs.list.FileActionHandler;

import adapter.FolderAdapter;

import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.ui.binding.RecyclerTitleBinding;

import kotlin.jvm.internal.Intrinsics;
public final class FolderListFragment extends InjectableFragment<RecyclerTitleBinding> {
   public FolderAdapter dirAdapter;

   @Override
   public final Object getBinding() {
      RecyclerTitleBinding binding = RecyclerTitleBinding.inflate(this.getLayoutInflater());
      return binding;
   }

   @Override
   public final void initialize(Bundle savedInstanceState) {
      (this.dirAdapter = new FolderAdapter(1)).binder = new FileActionHandler(6, this);
      RecyclerView recyclerView = ((RecyclerTitleBinding) this.requireBinding()).recyclerView;
      FolderAdapter folderAdapter = this.dirAdapter;
      if (folderAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dirAdapter");
         throw null;
      }
      recyclerView.setAdapter(folderAdapter);
      // a folder screen over this list deleted files: the counts are taken again
      this.requireActivity().getSupportFragmentManager().setFragmentResultListener("folder_files", this.getViewLifecycleOwner(), (key, result) -> this.countFiles());
   }

   @Override
   public final void observeData() {
   }

   @Override
   public final void setupListeners() {
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.countFiles();
   }

   /** Counts each folder's entries on disk and shows the counts. */
   public final void countFiles() {
      Iterator iterator = DefaultFolders.allFolders.iterator();

      while (iterator.hasNext()) {
         FolderFile folder = (FolderFile) iterator.next();
         // listFiles gives null for a path that is missing, not a directory or unreadable, and
         // that case is counted as 0; otherwise both files and subdirectories are counted.
         File[] files = (new File(folder.getPath())).listFiles();
         folder.setFileCount(files != null ? files.length : 0);
      }

      ArrayList folders = DefaultFolders.allFolders;
      BindingAdapter folderAdapter = this.dirAdapter;
      if (folderAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dirAdapter");
         throw null;
      }
      // An absent DefaultFolders list throws here instead of clearing the adapter.
      if (folders == null) {
         Intrinsics.throwUninitializedPropertyAccessException("listFolder");
         throw null;
      }
      folderAdapter.setItems(folders);
   }
}
