/*
 * Stand-in for the closed document SDK's document host as the app uses it
 * (com.artifex.sonui.editor.NUIViewC): nuiView is the document view; fileImage and xmlFile tell
 * pictures and XML files, which the SDK shows in its other, read-only view.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.artifex.solib.a_2;

public class NUIViewC extends NUIView {
    public NUIDocViewS nuiView;
    public boolean fileImage;
    public boolean xmlFile;
    private boolean otherView;

    public NUIViewC(Context context) {
        super(context);
    }

    @Override
    protected NUIDocViewS makeDocView(String path) {
        String ext = a_2.g(path);
        fileImage = ext != null && ext.matches("jpe?g|png|gif|bmp|webp");
        xmlFile = "xml".equals(ext);
        otherView = fileImage || xmlFile || "txt".equals(ext);
        nuiView = super.makeDocView(path);
        return nuiView;
    }

    @Override
    public void start(Intent intent, SODocSession session) {
        super.start(intent, session);
    }

    /** True when the document is shown in the read-only view (pictures, XML and plain text). */
    public boolean isOtherNuiView() { return otherView; }

    public void gotoPage(int page) {
        if (nuiView != null)
            nuiView.gotoPage(page);
    }

    /** Saves the document over the user's file; with andClose a saved document's activity then closes. */
    public boolean save(boolean andClose) {
        boolean saved = nuiView != null && nuiView.save();
        if (saved && andClose && getContext() instanceof Activity)
            ((Activity) getContext()).finish();
        return saved;
    }
}
