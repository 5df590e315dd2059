/*
 * Layout manager that calls one optional listener after every layout pass over its children, so
 * callers can react once child views are placed.
 */
package com.artifex.sonui;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLinearLayoutManager extends LinearLayoutManager {

    public static interface LayoutListener {
        public void onLayoutComplete();
    }

    private LayoutListener listener = null;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public LayoutListener getListener() {
        return listener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The base layout runs first, so the callback sees finished positions.
        super.onLayoutChildren(recycler, state);
        // Null by default; setListener(null) stops the callbacks.
        if (listener != null) {
            listener.onLayoutComplete();
        }
    }

    public void setListener(LayoutListener listener) {
        this.listener = listener;
    }
}
