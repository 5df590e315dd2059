/*
 * One Function1 class serves three click actions of ImageListFragment, picked by the type code.
 * Type 0 opens a tapped image, 1 shares the selected images, and any other value copies them into
 * a new folder and opens it in a FileListFragment. invoke(Object) casts its argument to ImageItem
 * for type 0 and to View otherwise, so each handler must be registered where that argument type is
 * delivered. Both selection actions read the fragment's adapter and show the same message when
 * nothing is selected.
 */
package app.filelist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zalvifen.fileviewer.documentreader.feature.snap.SnapResultActivity;

import adapter.SearchFileAdapter;
import androidx.core.os.BundleKt;
import util.ExceptionHelper;
import kotlin.io.FilesKt;
import util.FragmentUtils;
import app.model.ImageItem;
import app.storage.StorageDirs;
import document.files.DocumentIndex;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickHandler implements Function1 {
	@Override
	public final Object invoke(Object arg) {
		if (type == 0) {
			// An argument of the wrong type throws ClassCastException at these casts.
			Object p1 = invoke((ImageItem) arg);
			return p1;
		}
		Object p1 = invoke((View)arg);
		return p1;
	}
	
	public final int type;
	public final ImageListFragment fragment;
	
	public ActionClickHandler(ImageListFragment fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}
	
	public final Unit invoke(ImageItem it) {
		ImageListFragment fragment2 = this.fragment;
		Intrinsics.checkNotNullParameter(it, "it");
		int i = SnapResultActivity.DEFAULT_FLAG;
		// The item's url and a resource id go to a_2.v together with the fragment's S() result,
		// and the outcome is passed to the fragment's Y.
		fragment2.startActivity(FileIntents.openIntent(fragment2.requireActivity(), it.url, 2131099868));
		
		return Unit.INSTANCE;
	}
	
	public final Unit invoke(View it) {
		switch (type) {
			case 1: {
				// Share the selected images
				Intrinsics.checkNotNullParameter(it, "it");
				ImageListFragment fragment2 = this.fragment;
				SearchFileAdapter adapter = fragment2.adapter;
				
				// adapter is assigned in ImageListFragment.setupListeners; a click before that
				// throws UninitializedPropertyAccessException.
				if (adapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("adapter");
					throw null;
				}
				else if (adapter.selectedItems().size() > 0) {
					Context ctx = fragment2.requireContext();
					SearchFileAdapter adapter2 = fragment2.adapter;
					if (adapter2 != null) {
						ArrayList<ImageItem> data = adapter2.selectedItems();
						try {
							ArrayList<Uri> uris = new ArrayList<>();
							Iterator iterator = data.iterator();
							
							while (iterator.hasNext()) {
								ImageItem item = (ImageItem)iterator.next();
								String fileName = item.url;
								// Each selected path becomes a content URI through FileProvider
								// with the app's provider authority; null results are left out.
								Uri fileUri = FileProvider.getUriForFile(ctx, "com.officereader.fileviewer.alldocumentreader.provider", new File(fileName));
								if (fileUri != null) uris.add(fileUri);
							}
							
							Intent intent = new Intent();
							intent.setAction("android.intent.action.SEND_MULTIPLE");
							intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
							String extension = MimeTypeMap.getFileExtensionFromUrl(uris.get(0).toString());
							String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
							if (mimeType == null || intent.setType(mimeType) == null) {
								intent.setType("*/*");
							}
							ctx.startActivity(Intent.createChooser(intent, "share_via"));
							uris.clear();
						}
						catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(ctx, "Unable to share the selected files", Toast.LENGTH_SHORT).show();
						}
					}
					else {
						Intrinsics.throwUninitializedPropertyAccessException("adapter");
						throw null;
					}
				}
				else {
					FragmentUtils.showToast(2131952018, fragment2);
				}
				
				return Unit.INSTANCE;
			}
			default: {
				// Copy the selected images into a new folder and open it
				Intrinsics.checkNotNullParameter(it, "it");
				ImageListFragment fragment2 = this.fragment;
				SearchFileAdapter adapter = fragment2.adapter;
				
				if (adapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("adapter");
					throw null;
				}
				else if (adapter.selectedItems().size() > 0) {
					SearchFileAdapter adapter2 = fragment2.adapter;
					if (adapter2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("adapter");
						throw null;
					}
					ArrayList<ImageItem> data = adapter2.selectedItems();
					String nameFile = fragment2.outputName;
					if (nameFile == null) {
						Intrinsics.throwUninitializedPropertyAccessException("nameFile");
						throw null;
					}
					
					// Copies always go under the fixed 43Converted/ImageFiles folder at the
					// external storage root, which is created if absent.
					File dir = new File(Environment.getExternalStorageDirectory(), "43Converted/ImageFiles");
					StorageDirs.ensureDirectory(dir);
					
					// A fresh subfolder based on the fragment's outputName is made inside it.
					File file = StorageDirs.createOutputFile(dir, nameFile, null);
					Iterator iterator = data.iterator();
					
					while (iterator.hasNext()) {
						ImageItem item = (ImageItem)iterator.next();
						// Copies are named by item id, not by source name: item id 3 becomes 3.png
						// whatever the source extension. Ids are numbered per listing in
						// ImageListFragment, so they do not repeat within one save.
						File file2 = new File(file, item.id + ".png");
						FilesKt.copyTo(new File(item.url), file2, false, 8192);
					}
					
					String fileFolder = file.getPath();
					Intrinsics.checkNotNullExpressionValue(fileFolder, "getPath(...)");
					String dirName = file.getName();
					
					FileListFragment fileListFragment = new FileListFragment();
					// The new folder's path and name are passed under the same keys
					// ImageListFragment reads, bundle_image_file and bundle_name_file.
					fileListFragment.setArguments(BundleKt.bundleOf(
							new Pair("bundle_image_file", fileFolder),
							new Pair("bundle_name_file", dirName)));
					ExceptionHelper.showFragment(fragment2, fileListFragment, 14);
					// The folder view is shown before this fragment is closed, and the document
					// index is refreshed last.
					ExceptionHelper.closeFragment(fragment2);
					DocumentIndex.resetIndex();
				}
				else {
					FragmentUtils.showToast(2131952018, fragment2);
				}
				
				return Unit.INSTANCE;
			}
		}
	}
}
