/*
 * The explorer's grid of document tiles; a tap on a tile reports its position to the listener.
 */
package com.artifex.sonui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SOFileGrid extends GridView
{
    public interface Listener
    {
        void onItemSelected(int pos);
    }

    public SOFileGrid(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setListener(final Listener listener)
    {
        setOnItemClickListener((parent, view, position, id) -> listener.onItemSelected(position));
    }
}
