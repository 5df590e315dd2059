/*
 * The explorer's file list. Its rows (ChooseDocListItemView) handle their own taps and swipes and
 * pass taps on through performItemClick.
 */
package com.artifex.sonui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ExplorerListView extends ListView
{
    public ExplorerListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
