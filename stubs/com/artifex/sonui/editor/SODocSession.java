/*
 * Stand-in for the closed document SDK's document session (com.artifex.sonui.editor.SODocSession):
 * opens one file into an SODoc, holds its SOFileState, and draws a placeholder thumbnail.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.artifex.solib.SODoc;
import com.artifex.solib.k_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SODocSession {
    private final Context context;
    private k_2 library;
    private SODoc doc;
    private SOFileState fileState;
    private boolean aborted;

    public SODocSession(Context context, k_2 library) {
        this.context = context;
        this.library = library;
    }

    /** Loads the file at path; an unreadable file leaves the session without a document. */
    public void open(String path) {
        if (library == null)
            library = k_2.a(context, path);
        try {
            doc = new SODoc(context, path, library);
        } catch (IOException e) {
            doc = null;
        }
    }

    public SODoc getDoc() { return doc; }
    public SOFileState getFileState() { return fileState; }
    public void setFileState(SOFileState state) { fileState = state; }
    public boolean isOpen() { return doc != null && !aborted; }

    public void abort() {
        aborted = true;
        doc = null;
    }

    /** Writes the state's thumbnail: one solid tile in the document family's colour. */
    public void createThumbnail(SOFileState state) {
        if (state == null)
            return;
        String path = state.getThumbnail();
        if (path == null || path.isEmpty()) {
            path = SOFileDatabase.uniqueThumbFilePath();
            state.setThumbnail(path);
        }
        Bitmap bm = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        new Canvas(bm).drawColor(Utilities.colorForDocType(context, state.getUserPath()));
        File f = new File(path);
        if (f.getParentFile() != null)
            f.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            // no thumbnail then
        }
    }
}
