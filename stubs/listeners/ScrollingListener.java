/*
 * Stand-in for android-wheel's OnWheelScrollListener (not published to a registry): told when a
 * WheelView starts scrolling.
 */
package listeners;

import kankan.wheel.widget.WheelView;

public interface ScrollingListener {
    void onScrollingStarted(WheelView wheel);
}
