/*
 * Contract for an object that presents a MenuBuilder. It is set up with initForMenu, refreshed
 * with updateMenuView, passes closes and submenus to its callback, and saves and restores view
 * hierarchy state.
 */
package app.popup;

import android.content.Context;
import android.os.Parcelable;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface MenuPresenter {
    boolean collapseItemActionView(MenuItemImpl item);
    boolean expandItemActionView(MenuItemImpl item);
    boolean flagActionItems();
    int getId();
    void initForMenu(Context context, MenuBuilder menu);
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
    boolean onSubMenuSelected(SubMenuBuilder subMenu);
    void restoreHierarchyState(Parcelable state);
    Parcelable saveHierarchyState();
    void setCallback(MenuPresenterCallback callback);
    void updateMenuView(boolean cleared);
}
