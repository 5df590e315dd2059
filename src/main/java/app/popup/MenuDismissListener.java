/*
 * Passes a popup window's dismiss event on to the owning MenuPopupHelper's onDismiss.
 */
package app.popup;

import android.widget.PopupWindow;

public final class MenuDismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopupHelper helper;

    public MenuDismissListener(MenuPopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onDismiss() {
        this.helper.onDismiss();
    }
}
