/*
 * Callback told when a menu closes or when a submenu should open.
 */
package app.popup;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean isCalledFromMegaMenu);
    boolean onOpenSubMenu(MenuBuilder menu);
}
