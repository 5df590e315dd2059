/*
 * Row menu of the document lists (FileActionHandler 0, 4 and 5): Read, Rename, Share, Delete and
 * Information under the row's "more" button. A tap stores the entry's FileAction on the shared
 * OptionItem and closes the popup (SortOptionClickListener); closing, by a tap or outside, hands
 * the item and the row position to onAction (PopupDismissListener type 2).
 */
package app.docs.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.document.SortOptionClickListener;
import app.folders.PopupDismissListener;
import app.model.FileAction;
import app.model.OptionItem;

import com.zalvifen.fileviewer.documentreader.R;

import kotlin.jvm.functions.Function2;

public final class DocPopupMenu {
    /** Menu rows in the order of SortOptionClickListener's indexes. */
    private static final int[] ENTRIES = {R.id.docMenuRead, R.id.docMenuRename, R.id.docMenuShare, R.id.docMenuDelete, R.id.docMenuInformation};

    private DocPopupMenu() {
    }

    public static void show(Context context, View anchor, int position, Function2 onAction) {
        View content = LayoutInflater.from(context).inflate(R.layout.popup_doc_menu, null);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        OptionItem item = new OptionItem(FileAction.NONE);
        for (int index = 0; index < ENTRIES.length; index++) {
            content.findViewById(ENTRIES[index]).setOnClickListener(new SortOptionClickListener(item, popup, index));
        }
        popup.setOnDismissListener(new PopupDismissListener(position, 2, onAction, item));
        popup.showAsDropDown(anchor);
    }
}
