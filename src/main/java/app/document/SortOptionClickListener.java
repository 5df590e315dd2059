/*
 * Click handler for one entry of a popup menu: the entry's position decides which file action is
 * stored on the shared OptionItem, and then the popup is closed.
 */
package app.document;

import kotlin.jvm.internal.Intrinsics;

import app.model.FileAction;
import app.model.OptionItem;

import android.view.View;
import android.widget.PopupWindow;

public final class SortOptionClickListener implements View.OnClickListener {
    public final int index;
    public final OptionItem holder;
    public final PopupWindow popup;

    public SortOptionClickListener(OptionItem holder, PopupWindow popup, int index) {
        this.index = index;
        this.holder = holder;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        // Positions 0 to 3 pick READ, RENAME, SHARE and DELETE, and any other value, such as 4 or
        // -1, falls to INFORMATION, so every click sets some action.
        switch (index) {
            case 0:
                FileAction type = FileAction.READ;
                // Kotlin's null check on the setter parameter; an enum constant is never null, so
                // it does not throw here.
                Intrinsics.checkNotNullParameter(type, "<set-?>");
                holder.type = type;
                // In every branch the popup is dismissed after the assignment, so the holder
                // already carries the chosen action when the popup closes.
                popup.dismiss();
                break;
            case 1:
                type = FileAction.RENAME;
                Intrinsics.checkNotNullParameter(type, "<set-?>");
                holder.type = type;
                popup.dismiss();
                break;
            case 2:
                type = FileAction.SHARE;
                Intrinsics.checkNotNullParameter(type, "<set-?>");
                holder.type = type;
                popup.dismiss();
                break;
            case 3:
                type = FileAction.DELETE;
                Intrinsics.checkNotNullParameter(type, "<set-?>");
                holder.type = type;
                popup.dismiss();
                break;
            default:
                type = FileAction.INFORMATION;
                Intrinsics.checkNotNullParameter(type, "<set-?>");
                holder.type = type;
                popup.dismiss();
                break;
        }
    }
}
