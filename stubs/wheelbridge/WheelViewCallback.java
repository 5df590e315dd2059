/*
 * Stand-in for android-wheel's scrolling callback (not published to a registry): holds the
 * WheelView whose scroller it serves.
 */
package wheelbridge;

public class WheelViewCallback {
    public Object wheel;
}
