/*
 * When the font popup closes, releases both wheels and sets the static editor, wheel and font name
 * references in BaseFragment to null. Both wheels must still be non-null at that point, because
 * release is called on them before they are cleared.
 */
package wheel;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public final void onDismiss(){
        BaseFragment.fontNameWheel.release();
        BaseFragment.fontSizeWheel.release();
        BaseFragment.fontNameWheel = null;
        BaseFragment.fontSizeWheel = null;
        BaseFragment.editor = null;
        BaseFragment.fontNames = null;
    }
}
