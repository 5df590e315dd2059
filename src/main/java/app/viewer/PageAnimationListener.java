/*
 * Chains per-item toolbar animations. When item index finishes, it is hidden and the activity is
 * asked to animate index+1 with the same reverse flag, so items run strictly one after another.
 * The start and repeat callbacks do nothing.
 */
package app.viewer;

import android.view.View;
import android.view.animation.Animation;

import util.ViewUtils;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PageAnimationListener implements Animation.AnimationListener {
    public final ViewDocumentActivity activity;
    public final int index;
    public final boolean reverse;

    public PageAnimationListener(ViewDocumentActivity activity, int index, boolean reverse) {
        this.activity = activity;
        this.index = index;
        this.reverse = reverse;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ArrayList arrayList = this.activity.toolbarItems;
        int i = this.index;
        // There is no bounds check here, so index must be valid for toolbarItems. For example,
        // when index 2 ends, item 2 is hidden and animateToolbarItem(3, reverse) is called even if
        // 2 was the last item.
        Object obj = arrayList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        ViewUtils.hide((View) obj);
        this.activity.animateToolbarItem(i + 1, this.reverse);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
