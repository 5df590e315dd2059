/*
 * Drives the animated scrolling of a wheel with an Android Scroller, a gesture detector whose
 * fling listener feeds the same scroller, and a handler sent message 0 when motion starts.
 * startScroll and a fling both reset pendingOffset, start the scroller from 0 and requeue message
 * 0. notifyListeners fires once per animation, guarded by isAnimating: it marks the wheel as
 * scrolling and tells its listeners. Mode 0 reaches a WheelViewS through a WheelSCallback; any
 * other mode reaches a WheelView through a WheelViewCallback.
 */
package wheel;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.widget.Scroller;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.wheelview.WheelViewS;

import callbacks.WheelSCallback;

import java.util.Iterator;

import kankan.wheel.widget.WheelView;

import listeners.ScrollingListener;

import messaging.MessageHandler;

import wheelbridge.WheelViewCallback;

public final class WheelScroller {
    /**
     * 0 from the context constructor and 1 from the no-argument one; notifyListeners uses it to
     * pick the wheel type.
     */
    public final int mode;
    public GestureDetector gestureDetector;
    public Handler handler;
    /**
     * Set by the first notification so that later starts do not notify again while it stays true.
     */
    public boolean isAnimating;
    public float lastTouchedY;
    /**
     * Set to 0 whenever a new scroll or fling starts from offset 0.
     */
    public int pendingOffset;
    public Scroller scroller;
    /**
     * Must match mode: a WheelSCallback for mode 0, a WheelViewCallback otherwise.
     */
    public Object source;
    public Context context;

    /**
     * Leaves the scroller, handler and source null, so they must be set before startScroll or
     * notifyListeners is called.
     */
    public WheelScroller(){
        this.mode=1;
    }

    public WheelScroller(Context context,WheelSCallback callback){
        this.mode=0;
        WheelFlingListener flingListener = new WheelFlingListener(0,this);
        this.handler=new MessageHandler(2, this);
        this.gestureDetector=new GestureDetector(context,flingListener);
        // Long press is turned off so a held finger is not taken as a long-press gesture.
        this.gestureDetector.setIsLongpressEnabled(false);
        this.scroller=new Scroller(context);
        this.source=callback;
        this.context=context;
    }

    /**
     * Animates over 400 ms. For example, startScroll(120) moves the scroller's Y from 0 to 120.
     */
    public final void startScroll(int distance){
        switch(this.mode){
            case 0:
                // Stops any running fling or scroll first, so the new animation starts from 0.
                this.scroller.forceFinished(true);
                this.pendingOffset=0;
                this.scroller.startScroll(0, 0, 0, distance, 400);
                Handler handler=this.handler;
                // Drops queued messages 0 and 1 so that only one message 0 is pending.
                handler.removeMessages(0);
                handler.removeMessages(1);
                handler.sendEmptyMessage(0);
                // Notifies only after the animation is queued.
                notifyListeners();
                break;
            default:
                this.scroller.forceFinished(true);
                this.pendingOffset=0;
                this.scroller.startScroll(0, 0, 0, distance, 400);
                handler=this.handler;
                handler.removeMessages(0);
                handler.removeMessages(1);
                handler.sendEmptyMessage(0);
                notifyListeners();
                break;
        }

    }

    public final void notifyListeners(){
        switch(this.mode){
            case 0:
                // The guard makes repeated starts during one animation notify listeners only once.
                if(!this.isAnimating){
                    this.isAnimating=true;
                    // A source or wheel of the wrong type throws ClassCastException here.
                    WheelViewS wvs=(WheelViewS)((WheelSCallback)(this.source)).wheel;
                    wvs.isScrolling = true;
                    Iterator wheelSListeners = wvs.scrollingListeners.iterator();

                    while(wheelSListeners.hasNext()){
                        ((WheelScrollListener)wheelSListeners.next()).onChanged(wvs);
                    }
                }
                break;
            default:
                if(!this.isAnimating){
                    this.isAnimating=true;
                    WheelView wv=(WheelView)((WheelViewCallback)(this.source)).wheel;
                    wv.isScrollingPerformed = true;
                    // Every entry in scrollingListeners must be a ScrollingListener, because each one is cast
                    // without a check.
                    Iterator wheelListeners = wv.scrollingListeners.iterator();

                    while(wheelListeners.hasNext()){
                        ((ScrollingListener)wheelListeners.next()).onScrollingStarted(wv);
                    }
                }
                break;
        }

    }
}
