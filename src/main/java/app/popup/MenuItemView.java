/*
 * Contract for a view that is initialized with one menu item and returns it.
 */
package app.popup;

public interface MenuItemView {
    MenuItemImpl getItemData();

    void initialize(MenuItemImpl menuItemImpl);
}
