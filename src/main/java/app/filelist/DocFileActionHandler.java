/*
 * Function3 callback for FileListFragment item actions. It receives a DocFile, its position and
 * the clicked view, and opens the fragment's popup menu against either the linear or the grid
 * adapter, chosen by the type code.
 */
package app.filelist;

import android.view.View;

import adapter.FileItemAdapter;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DocFileActionHandler implements Function3 {
	@Override
	public final Object invoke(Object arg1, Object arg2, Object arg3) {
		// Type 0 uses adapterLinear; every other value uses adapterGrid.
		switch (type) {
			case 0: {
				// Arguments must be a DocFile, an Integer and a View; a null position throws
				// NullPointerException on unboxing.
				return invokeLinear((DocFile)arg1, (Integer)arg2, (View)arg3);
			}
			default: {
				return invokeGrid((DocFile)arg1, (Integer)arg2, (View)arg3);
			}
		}
	}
	
	public final int type;
	
	public final FileListFragment fragment;
	
	public DocFileActionHandler(FileListFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}
	
	public final Unit invokeGrid(final DocFile docFile, final int position, final View view) {
		Intrinsics.checkNotNullParameter(docFile, "docFile");
		Intrinsics.checkNotNullParameter(view, "v");
		final FileListFragment fileListFragment = this.fragment;
		final FileItemAdapter fileItemAdapter = fileListFragment.adapterGrid;
		// adapterGrid must already be set on the fragment; otherwise
		// UninitializedPropertyAccessException is thrown.
		if (fileItemAdapter != null) {
			fileListFragment.showPopupMenu(view, docFile, position, fileItemAdapter);
			return Unit.INSTANCE;
		}
		Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
		throw null;
	}
	
	public final Unit invokeLinear(final DocFile docFile, final int position, final View view) {
		Intrinsics.checkNotNullParameter(docFile, "docFile");
		Intrinsics.checkNotNullParameter(view, "v");
		final FileListFragment fileListFragment = this.fragment;
		final FileItemAdapter fileItemAdapter = fileListFragment.adapterLinear;
		// Same rule for adapterLinear: the popup receives it only once it is set, and a missing
		// adapter throws UninitializedPropertyAccessException.
		if (fileItemAdapter != null) {
			fileListFragment.showPopupMenu(view, docFile, position, fileItemAdapter);
			return Unit.INSTANCE;
		}
		Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
		throw null;
	}
}
