/*
 * Forwards a click on a FileItemAdapter rounded row to the adapter, passing the DocFile and the
 * position captured at bind time.
 */
package adapter;

import android.view.View;

import app.filelist.DocFileActionHandler;
import app.filelist.DocFileClickHandler;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.jvm.internal.Intrinsics;

public final class ItemTapListener implements View.OnClickListener {
    public final int kind;
    public final FileItemAdapter owner;
    public final DocFile file;
    /**
     * The position at the moment of binding; it is not updated if the row is later shown for
     * another index without a rebind.
     */
    public final int position;

    public ItemTapListener(FileItemAdapter owner, DocFile file, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 gives the file and the boxed position to onItemTap. Other kinds give the file,
        // the position and the clicked view to onItemAction, and checkNotNull throws on a null
        // view.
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
