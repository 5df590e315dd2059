/*
 * Click listener for a FileItemAdapter card row. It forwards the bound DocFile and its position to
 * one of the adapter's callbacks, chosen by kind.
 */
package adapter;

import android.view.View;

import app.filelist.DocFileActionHandler;
import app.filelist.DocFileClickHandler;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final FileItemAdapter owner;
    public final DocFile file;
    /**
     * The position captured when the row was bound, passed boxed as an Integer to either callback.
     */
    public final int position;

    public ItemClickListener(FileItemAdapter owner, DocFile file, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onItemTap with the file and the position. Any other kind calls onItemAction
        // with the file, the position and the clicked view, and throws if the view is null.
        switch (this.kind) {
            case 0:
                DocFileClickHandler clickHandler = (DocFileClickHandler) this.owner.onItemTap;
                Integer pos = this.position;
                clickHandler.invoke(this.file, pos);
                break;
            default:
                DocFileActionHandler actionHandler = (DocFileActionHandler) this.owner.onItemAction;
                Integer boxedPosition = this.position;
                Intrinsics.checkNotNull(view);
                actionHandler.invoke(this.file, boxedPosition, view);
                break;
        }
    }
}
