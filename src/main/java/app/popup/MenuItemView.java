/*
 * Contract for a view that is initialized with one menu item and returns it.
 */
package app.popup;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuItemView {
    MenuItemImpl getItemData();

    void initialize(MenuItemImpl menuItemImpl);
}
