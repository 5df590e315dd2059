/*
 * Main-thread handler that runs a WheelScroller's animation (kind 2): each message 0 advances the
 * scroller, hands the step to the wheel and queues the next step until the scroller is done; then
 * the wheel is told that scrolling has finished.
 */
package messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import callbacks.WheelSCallback;

import wheel.WheelScroller;

public final class MessageHandler extends Handler {
    public final int kind;
    public final Object target;

    public MessageHandler(int kind, Object target) {
        super(Looper.getMainLooper());
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        WheelScroller wheelScroller = (WheelScroller) target;
        WheelSCallback callback = (WheelSCallback) wheelScroller.source;
        wheelScroller.scroller.computeScrollOffset();
        int currY = wheelScroller.scroller.getCurrY();
        int delta = wheelScroller.pendingOffset - currY;
        wheelScroller.pendingOffset = currY;
        if (delta != 0) {
            callback.onScroll(delta);
        }
        if (Math.abs(currY - wheelScroller.scroller.getFinalY()) < 1) {
            wheelScroller.scroller.forceFinished(true);
        }
        if (!wheelScroller.scroller.isFinished()) {
            sendEmptyMessage(msg.what);
        } else {
            wheelScroller.isAnimating = false;
            callback.onFinished();
        }
    }
}
