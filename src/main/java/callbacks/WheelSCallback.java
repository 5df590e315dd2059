/*
 * The link from a WheelScroller's animation back to its WheelViewS: scroll steps move the wheel,
 * and the end of the animation settles it on the nearest item.
 */
package callbacks;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.wheelview.WheelViewS;

public final class WheelSCallback {
    public final Object wheel;

    public WheelSCallback(WheelViewS wheel) {
        this.wheel = wheel;
    }

    public void onScroll(int distance) {
        ((WheelViewS) wheel).doScroll(distance);
    }

    public void onFinished() {
        ((WheelViewS) wheel).finishScrolling();
    }
}
