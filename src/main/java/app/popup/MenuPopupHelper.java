/*
 * Builds a menu popup for a MenuBuilder on first use and shows it at a position next to an anchor
 * view. getPopup creates the popup once and copies the helper's anchor, presenter callback,
 * overlap and gravity into it. showAt then sets its offsets and shows it. When the popup is
 * dismissed, the forwarder calls onDismiss, which clears the cached popup so the next call builds
 * a new one, then tells the outside listener.
 */
package app.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zalvifen.fileviewer.documentreader.R;

public class MenuPopupHelper {
    public View anchorView;
    public final Context context;
    public final boolean cascading;
    public PopupWindow.OnDismissListener dismissListener;
    public final MenuDismissListener dismissForwarder;
    public final int defStyleAttr;
    public final MenuBuilder menu;
    public boolean overlapAnchor;
    /**
     * Cached popup: null until getPopup runs, and null again after each dismissal.
     */
    public MenuPopup popup;
    public MenuPresenterCallback presenterCallback;
    public int gravity = 8388611;

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean cascading, int defStyleAttr, int defStyleRes) {
        this.dismissForwarder = new MenuDismissListener(this);
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.cascading = cascading;
        this.defStyleAttr = defStyleAttr;
    }

    public final MenuPopup getPopup() {
        // The settings are copied into the popup only here, so changing gravity or
        // presenterCallback while a popup is cached has no effect until that popup is dismissed.
        if (this.popup == null) {
            Context context = this.context;
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            MenuPopup popup;
            // Compares the shorter side of the real display size with the cascading-menus minimum
            // width. At or above that width a StandardMenuPopup is built; below it a
            // CascadingMenuPopup is built, which also gets the menu in its constructor.
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                View anchor = this.anchorView;
                int styleAttr = this.defStyleAttr;
                boolean cascade = this.cascading;
                popup = new StandardMenuPopup(context, anchor, styleAttr, cascade);
            } else {
                View anchor = this.anchorView;
                int styleAttr = this.defStyleAttr;
                boolean cascade = this.cascading;
                Context popupContext = this.context;
                MenuBuilder menuBuilder = this.menu;
                popup = new CascadingMenuPopup(popupContext, menuBuilder, anchor, styleAttr, cascade);
            }
            popup.setMenu(this.menu);
            MenuDismissListener menuDismissListener = this.dismissForwarder;
            popup.setOnDismissListener(menuDismissListener);
            popup.setAnchorView(this.anchorView);
            popup.setPresenterCallback(this.presenterCallback);
            popup.setOverlapAnchor(this.overlapAnchor);
            popup.setGravity(this.gravity);
            this.popup = popup;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        PopupBase popupBase = this.popup;
        return popupBase != null && popupBase.isShowing();
    }

    public void onDismiss() {
        // The reference is dropped before the listener runs, so a listener that calls showAt gets
        // a new popup.
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean adjustForGravity, boolean overlapAnchor) {
        MenuPopup popup = getPopup();
        // The last argument goes to setShowTitle, not to setOverlapAnchor.
        popup.setShowTitle(overlapAnchor);
        if (adjustForGravity) {
            // If the gravity, resolved against the anchor's layout direction, has horizontal bits
            // (mask 7) equal to 5, that is right, x is moved left by the anchor width.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // Half of 48dp in pixels. At density 2.0, halfSize is 48*2/2 = 48, so x=100 and y=200
            // give an epicenter of Rect(52, 152, 148, 248).
            int halfSize = (int) ((48.0f * this.context.getResources().getDisplayMetrics().density) / 2.0f);
            popup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        // When adjustForGravity is false, the popup keeps whatever offsets and epicenter it
        // already had.
        popup.show();
    }
}
