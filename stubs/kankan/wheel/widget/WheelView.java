/*
 * Stand-in for android-wheel's WheelView (kankan.wheel.widget, never published to a registry):
 * only what the vendored wheel/ code touches, the scrolling flag and the scrolling listeners.
 */
package kankan.wheel.widget;

import java.util.LinkedList;
import java.util.List;

public class WheelView {
    public boolean isScrollingPerformed;
    public final List<Object> scrollingListeners = new LinkedList<>();
}
