/*
 * Slide-show screen built on SlideShowActivityS. On back it posts a PageClosedEvent with the
 * current page and finishes. After creation it attaches a ResultDispatcher click handler to one
 * frame layout and ignores any failure while doing so.
 */
package com.zalvifen.fileviewer.documentreader.feature.handlefile.slide;

import app.ui.dialog.ResultDispatcher;

import util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.artifex.sonui.editor.SlideShowActivityS;

import app.events.PageClosedEvent;

public final class SlideActivity extends SlideShowActivityS {
    public static final int DEFAULT_PAGE_INDEX = 0;

    @Override
    public final void onBackPressed() {
        // The event is posted before finish() and carries pageCurrent from the superclass.
        EventBus.getDefault().post(new PageClosedEvent(pageCurrent));
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            FrameLayout layout = (FrameLayout) findViewById(2131362476);
            ViewUtils.setClickListener(layout, new ResultDispatcher(1, this));
        } catch (Exception e) {
            // Failures while wiring the view are ignored.
        }
    }
}
