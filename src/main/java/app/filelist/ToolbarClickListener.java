/*
 * Reacts to the three toolbar controls of FileListFragment: actionType 0 is select-all, 1 is the
 * grid toggle and any other value is the list toggle. Select-all flips each adapter's own
 * selectionEnabled flag, writes that flag into every item and redraws the adapter. It then calls
 * updateSelectionUi, which recomputes the linear adapter's flag, the button label and the delete
 * button from the items. The two layout toggles show one RecyclerView, hide the other and mark the
 * matching toggle view activated, so after either tap exactly one of frGrid and frList is
 * activated.
 */
package app.filelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.FileItemAdapter;
import app.ui.binding.ImageListBinding;
import util.ViewUtils;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int actionType;
    public final FileListFragment fragment;

    public ToolbarClickListener(FileListFragment fileListFragment, int i) {
        this.actionType = i;
        this.fragment = fileListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                FileListFragment fragment = this.fragment;
                FileItemAdapter fileItemAdapter = fragment.adapterLinear;
                if (fileItemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                    throw null;
                }
                // Worked case: when the flag is false, a tap sets it true and ticks every item.
                // The next tap sets it false and clears every tick, so repeated taps alternate
                // between ticking all and clearing all.
                fileItemAdapter.selectionEnabled = !fileItemAdapter.selectionEnabled;
                Iterator it = fileItemAdapter.items.iterator();
                while (it.hasNext()) {
                    ((DocFile) it.next()).setSelected(fileItemAdapter.selectionEnabled);
                }
                fileItemAdapter.notifyDataSetChanged();
                FileItemAdapter fileItemAdapter2 = fragment.adapterGrid;
                if (fileItemAdapter2 != null) {
                    fileItemAdapter2.selectionEnabled = !fileItemAdapter2.selectionEnabled;
                    Iterator it2 = fileItemAdapter2.items.iterator();
                    while (it2.hasNext()) {
                        ((DocFile) it2.next()).setSelected(fileItemAdapter2.selectionEnabled);
                    }
                    fileItemAdapter2.notifyDataSetChanged();
                    // updateSelectionUi runs only after both adapters are updated, because it
                    // reads the linear adapter's items to set the select-all label and the delete
                    // button.
                    fragment.updateSelectionUi();
                    return;
                }
                // Reached when adapterGrid was never assigned, which means initView has not run
                // yet. The helper throws.
                Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
                throw null;
            case 1:
                FileListFragment fileListFragment = this.fragment;
                // Grid mode: shows the grid list and hides the linear one. The activated state on
                // frGrid and frList marks which toggle is current.
                RecyclerView rcvImageLGrid = ((ImageListBinding) fileListFragment.requireBinding()).rcvImageLGrid;
                Intrinsics.checkNotNullExpressionValue(rcvImageLGrid, "rcvImageLGrid");
                ViewUtils.show(rcvImageLGrid);
                RecyclerView rcvImageLinear = ((ImageListBinding) fileListFragment.requireBinding()).rcvImageLinear;
                Intrinsics.checkNotNullExpressionValue(rcvImageLinear, "rcvImageLinear");
                ViewUtils.hide(rcvImageLinear);
                ((ImageListBinding) fileListFragment.requireBinding()).frGrid.setActivated(true);
                ((ImageListBinding) fileListFragment.requireBinding()).frList.setActivated(false);
                return;
            default:
                // List mode mirrors the grid branch: shows the linear list, hides the grid and
                // moves the activated state to frList.
                FileListFragment fileListFragment2 = this.fragment;
                RecyclerView rcvImageLinear2 = ((ImageListBinding) fileListFragment2.requireBinding()).rcvImageLinear;
                Intrinsics.checkNotNullExpressionValue(rcvImageLinear2, "rcvImageLinear");
                ViewUtils.show(rcvImageLinear2);
                RecyclerView rcvImageLGrid2 = ((ImageListBinding) fileListFragment2.requireBinding()).rcvImageLGrid;
                Intrinsics.checkNotNullExpressionValue(rcvImageLGrid2, "rcvImageLGrid");
                ViewUtils.hide(rcvImageLGrid2);
                ((ImageListBinding) fileListFragment2.requireBinding()).frGrid.setActivated(false);
                ((ImageListBinding) fileListFragment2.requireBinding()).frList.setActivated(true);
                return;
        }
    }
}
