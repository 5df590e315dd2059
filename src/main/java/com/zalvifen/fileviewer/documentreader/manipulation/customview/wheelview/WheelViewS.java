/*
 * A vertical picker wheel (the app's copy of android-wheel's WheelView): it shows the adapter's
 * items around the current one, follows a drag, keeps turning after a fling through its
 * WheelScroller, and tells its scrolling listeners when it stops on an item.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.customview.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import callbacks.WheelSCallback;

import java.util.ArrayList;
import java.util.List;

import wheel.WheelAdapter;
import wheel.WheelScrollListener;
import wheel.WheelScroller;

public class WheelViewS extends View {
    /**
     * Rows shown at once. Row 2, the middle one, holds the current item and is highlighted.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * finishScrolling tells the listeners only while this is true, and clears it.
     */
    public boolean isScrolling;
    public final List<WheelScrollListener> scrollingListeners = new ArrayList<>();
    private final WheelScroller scroller;
    private final Paint highlight = new Paint();
    private WheelAdapter adapter;
    private int currentItem;
    /**
     * The pixel shift of the rows, less than one item height after doScroll, added to each row's y
     * when drawing.
     */
    private int scrollingOffset;
    /**
     * The last view from the adapter, handed back to it as the view to reuse.
     */
    private View itemView;

    public WheelViewS(Context context) {
        this(context, null);
    }

    public WheelViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new WheelScroller(context, new WheelSCallback(this));
        highlight.setColor(0x221E88E5);
    }

    public void setViewAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter != null && adapter.getItemsCount() > 0) {
            // The item is clamped to a valid position; with no adapter or no items the call does
            // nothing.
            currentItem = Math.max(0, Math.min(item, adapter.getItemsCount() - 1));
            scrollingOffset = 0;
            invalidate();
        }
    }

    private int itemHeight() {
        // The height is at least 1, so the divisions in doScroll cannot divide by zero before
        // layout.
        return Math.max(1, getHeight() / VISIBLE_ITEMS);
    }

    /** Moves the items by distance pixels; whole item heights change the current item. */
    public void doScroll(int distance) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        scrollingOffset += distance;
        // The offset is counted in whole item heights, truncated toward zero, and a downward
        // (positive) drag moves to earlier items. With height 80 and offset 200 the count is 2, so
        // item 5 becomes 3 and 40 px remain.
        int count = scrollingOffset / itemHeight();
        int item = Math.max(0, Math.min(currentItem - count, adapter.getItemsCount() - 1));
        // Here the clamp cut the move short at the first or last item. The leftover offset is
        // dropped, so the wheel cannot be dragged past its end.
        if (item != currentItem - count) {
            scrollingOffset = 0;
        } else {
            scrollingOffset -= count * itemHeight();
        }
        currentItem = item;
        invalidate();
    }

    /** Settles on the current item and tells the listeners that scrolling stopped. */
    public void finishScrolling() {
        scrollingOffset = 0;
        invalidate();
        if (isScrolling) {
            isScrolling = false;
            // The loop runs over a copy, so a listener can remove itself while being told.
            for (WheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onStopped(this);
            }
        }
    }

    /** Stops any animation and drops the adapter and listeners. */
    public void release() {
        // The fling and the scroller's pending messages stop before the adapter is dropped.
        scroller.scroller.forceFinished(true);
        scroller.handler.removeCallbacksAndMessages(null);
        scrollingListeners.clear();
        adapter = null;
        itemView = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null) {
            return false;
        }
        // Every event goes to the gesture detector first. Its result on ACTION_UP decides whether
        // the scroller settles the wheel or scrolling ends here.
        boolean flung = scroller.gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.lastTouchedY = event.getY();
                // A new touch stops a running fling and the scroller's pending message 0.
                scroller.scroller.forceFinished(true);
                scroller.handler.removeMessages(0);
                break;
            case MotionEvent.ACTION_MOVE:
                int distance = (int) (event.getY() - scroller.lastTouchedY);
                // lastTouchedY moves only once a whole pixel is covered, so slow drags of less
                // than a pixel per event still add up.
                if (distance != 0) {
                    scroller.notifyListeners();
                    scroller.lastTouchedY = event.getY();
                    doScroll(distance);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!flung) {
                    scroller.isAnimating = false;
                    finishScrolling();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = itemHeight();
        canvas.drawRect(0, height * (VISIBLE_ITEMS / 2), getWidth(), height * (VISIBLE_ITEMS / 2 + 1), highlight);
        if (adapter == null) {
            return;
        }
        for (int row = 0; row < VISIBLE_ITEMS; row++) {
            // Rows run from two items before the current one to two after it. Positions may fall
            // outside the adapter, and null views for them are skipped.
            int position = currentItem - VISIBLE_ITEMS / 2 + row;
            View view = adapter.getItem(position, itemView, null);
            if (view == null) {
                continue;
            }
            itemView = view;
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            view.layout(0, 0, getWidth(), height);
            canvas.save();
            // Each row is drawn at its slot shifted by scrollingOffset, so a partial drag shows
            // the wheel between items.
            canvas.translate(0, row * height + scrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
    }
}
