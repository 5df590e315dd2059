/*
 * Layout manager that calls one optional listener after every layout pass over its children, so
 * callers can react once child views are placed.
 */
package com.artifex.sonui;

import android.content.Context;
import android.supportv1.v7.widget.K0_2;
import android.supportv1.v7.widget.P0_2;
import android.supportv1.v7.widget.j0_2;

public class MyLinearLayoutManager extends j0_2 {

    public static interface LayoutListener {
        public void onLayoutComplete();
    }

    private LayoutListener listener = null;

    public MyLinearLayoutManager(Context context) {
    }

    public LayoutListener getListener() {
        return listener;
    }

    @Override
    public void onLayoutChildren(K0_2 recycler, P0_2 state) {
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
