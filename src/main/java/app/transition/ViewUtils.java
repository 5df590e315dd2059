/*
 * Static facade that picks a platform implementation once, when the class is initialised, and
 * forwards view-bounds and transition-visibility calls to it.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import app.core.TransitionProperty;

public abstract class ViewUtils {
    public static ViewUtilsImpl impl;
    public static final TransitionProperty TRANSLATION_ALPHA;

    static {
        // API 29 and later get ViewUtilsApi29, while older devices fall back to the base
        // ViewUtilsImpl.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewUtilsApi29();
        } else {
            impl = new ViewUtilsImpl();
        }
        TRANSLATION_ALPHA = new TransitionProperty(Float.class, "translationAlpha", 6);
        new TransitionProperty(Rect.class, "clipBounds", 7);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        impl.setTransitionVisibility(view, visibility);
    }
}
