/*
 * Acts as the long-press listener for three adapters, with kind choosing how owner and data are
 * cast and which callback receives the item. Kind 0 puts a SelectableFileAdapter into selection
 * mode before handing over the file. Kind 1 passes an ImageItem to the handler a SearchFileAdapter
 * keeps in its query field. Kinds 2 and 3 both pass a DocFile to a FileItemAdapter's onSelect.
 */
package adapter;

import android.view.View;

import app.base2.BindingAdapter;
import app.filelist.ActionClickHandler;
import app.filelist.ItemActionHandler;
import app.model.ImageItem;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final BindingAdapter owner;
    public final Object data;

    public LongClickHandler(BindingAdapter owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                SelectableFileAdapter adapter0 = (SelectableFileAdapter) this.owner;
                DocFile file0 = (DocFile) this.data;
                // The flag is set before the callback and d() run, and later binds read it to show
                // the overlay and hide the checkbox.
                adapter0.selecting = true;
                adapter0.actions.invoke(file0);
                adapter0.notifyDataSetChanged();
                break;
            case 1:
                SearchFileAdapter adapter1 = (SearchFileAdapter) this.owner;
                ImageItem item1 = (ImageItem) this.data;
                ((ActionClickHandler) adapter1.query).invoke(item1);
                break;
            case 2:
                FileItemAdapter adapter2 = (FileItemAdapter) this.owner;
                DocFile file2 = (DocFile) this.data;
                ((ItemActionHandler) adapter2.onSelect).invoke(file2);
                break;
            default:
                FileItemAdapter adapter3 = (FileItemAdapter) this.owner;
                DocFile file3 = (DocFile) this.data;
                ((ItemActionHandler) adapter3.onSelect).invoke(file3);
                break;
        }
        // The long press is always reported as not consumed.
        return false;
    }
}
