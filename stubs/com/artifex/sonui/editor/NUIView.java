/*
 * Stand-in for the closed document SDK's document host view (com.artifex.sonui.editor.NUIView): a
 * frame that opens the document an activity's intent names (a file uri, a stored state, or an open
 * session) in the document view that suits its type.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import com.artifex.solib.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class NUIView extends FrameLayout {
    protected NUIDocViewS docView;

    public NUIView(Context context) {
        super(context);
    }

    /** Opens what the intent names; session, when not null, is shown instead of reopening the file. */
    public void start(Intent intent, SODocSession session) {
        String path = null;
        boolean template = intent.getBooleanExtra("IS_TEMPLATE", false);
        SOFileState state = SOFileState.fromString(intent.getStringExtra("STATE"));
        if (session != null && session.getDoc() != null) {
            path = session.getDoc().getPath();
        } else if (state != null) {
            path = state.getUserPath();
            template = state.isTemplate();
        } else if (intent.getData() != null) {
            path = pathFor(intent.getData());
        }
        docView = makeDocView(path);
        addView(docView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (path != null || session != null)
            docView.start(session, path, template, intent.getStringExtra("FOREIGN_DATA"), intent.getIntExtra("START_PAGE", 0));
    }

    protected NUIDocViewS makeDocView(String path) {
        String ext = a_2.g(path);
        if ("ppt".equals(ext) || "pptx".equals(ext) || "odp".equals(ext))
            return new NUIDocViewSPpt(getContext());
        return new NUIDocViewS(getContext());
    }

    /** A file uri's path; other uris are copied to the cache first. */
    private String pathFor(Uri uri) {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null)
            return uri.getPath();
        String name = uri.getLastPathSegment() == null ? "document" : new File(uri.getLastPathSegment()).getName();
        File out = new File(a_2.c(getContext()), name);
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            if (in == null)
                return null;
            try (FileOutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0)
                    os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public NUIDocViewS getDocView() { return docView; }
}
