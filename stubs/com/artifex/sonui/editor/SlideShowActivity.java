/*
 * Stand-in for the closed document SDK's slideshow (com.artifex.sonui.editor.SlideShowActivity): shows
 * the handed-over session's pages one at a time as plain placeholders; a tap goes to the next page.
 */
package com.artifex.sonui.editor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class SlideShowActivity extends BaseActivity {
    private static SODocSession session;
    private static int startPage;

    /** Page in view. */
    protected int pageCurrent;
    protected TextView slide;

    public static void setSession(SODocSession s) { session = s; }
    public static void setStartPage(int page) { startPage = page; }

    protected SODocSession getSession() { return session; }

    protected int getPageCount() {
        return session == null || session.getDoc() == null ? 0 : session.getDoc().getNumPages();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageCurrent = Math.max(0, Math.min(startPage, Math.max(0, getPageCount() - 1)));
        slide = new TextView(this);
        slide.setGravity(Gravity.CENTER);
        slide.setBackgroundColor(Color.WHITE);
        slide.setTextColor(Color.DKGRAY);
        slide.setOnClickListener(v -> {
            if (pageCurrent + 1 < getPageCount()) {
                pageCurrent++;
                showPage();
            } else {
                finish();
            }
        });
        setContentView(slide);
        showPage();
    }

    protected void showPage() {
        slide.setText(String.valueOf(pageCurrent + 1));
    }
}
