/*
 * Function2 callback that toggles a DocFile's favorite state in FileListFragment at the given
 * position.
 */
package app.filelist;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DocFileClickHandler implements Function2 {
	@Override
	public final Object invoke(Object arg1, Object arg2) {
		final DocFile docFile = (DocFile) arg1;
		// Unboxing happens before the switch, so a null position throws NullPointerException
		// first.
		final int position = (Integer) arg2;
		// Both branches make the same call, so the type code does not change the result.
		switch (type) {
			case 0:
				Intrinsics.checkNotNullParameter(docFile, "docFile");
				this.fragment.toggleFavorite(docFile, position);
				break;
			default:
				Intrinsics.checkNotNullParameter(docFile, "docFile");
				this.fragment.toggleFavorite(docFile, position);
				break;
		}
		return Unit.INSTANCE;
	}
	
	public final int type;
	
	public final FileListFragment fragment;
	
	public DocFileClickHandler(FileListFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}
}
