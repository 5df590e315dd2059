/*
 * Gesture listener that turns a fling into a scroller animation on its WheelScroller target and
 * then queues the target's handler. Every scroll gesture is reported as consumed without moving
 * anything. Both type branches are identical.
 */
package wheel;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final int type;
    /**
     * Must be a WheelScroller, because onFling casts it without a check.
     */
    public final Object target;

    public WheelFlingListener(int type, Object obj){
        super();
        this.type=type;
        this.target=obj;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent,MotionEvent motionEvent2,float velocityX,float velocityY){
        switch(this.type){
            case 0:
                ((WheelScroller)this.target).pendingOffset=0;
                ((WheelScroller)this.target).scroller.fling(0, 0, 0, (int)-velocityY, 0, 0, -2147483647, Integer.MAX_VALUE);
                Handler handler=((WheelScroller)this.target).handler;
                // Removing messages 0 and 1 before sending 0 leaves a single message 0 queued,
                // whatever was pending.
                handler.removeMessages(0);
                handler.removeMessages(1);
                handler.sendEmptyMessage(0);
                break;
            default:
                ((WheelScroller)this.target).pendingOffset=0;
                ((WheelScroller)this.target).scroller.fling(0, 0, 0, (int)-velocityY, 0, 0, -2147483647, Integer.MAX_VALUE);
                handler=((WheelScroller)this.target).handler;
                handler.removeMessages(0);
                handler.removeMessages(1);
                handler.sendEmptyMessage(0);
                break;
        }

        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent,MotionEvent motionEvent2,float distanceX,float distanceY){
        switch(this.type){
            case 0:
                return true;
            default:
                return true;
        }
    }
}
