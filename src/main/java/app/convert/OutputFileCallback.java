/*
 * Handles the result of a background job in one of two modes chosen at construction. Mode 0 takes
 * a Boolean success flag, forwards it and removes the output file when it is false. Any other mode
 * takes a list of Bitmaps, writes each one as a numbered PNG into outputDir, and then reports that
 * directory's path, or null when the list was empty.
 */
package app.convert;

import B9.l_2;

import C9.j_2;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import n9.m_2;

public final class OutputFileCallback implements l_2 {
    public final l_2 callback;
    public final int mode;
    /**
     * A single output file in mode 0 and a directory in the other modes.
     */
    public final File outputDir;

    public OutputFileCallback(l_2 function1, File file, int mode) {
        this.mode = mode;
        this.callback = function1;
        this.outputDir = file;
    }

    @Override
    public final Object f(Object object) {
        switch (this.mode) {
            case 0: {
                Boolean b2 = (Boolean)object;
                boolean bl = b2;
                // The callback is told first, so a deletion on false happens after the caller has
                // already seen the result.
                this.callback.f(b2);
                if (bl) break;
                this.outputDir.delete();
                break;
            }
            default: {
                ArrayList list = (ArrayList)object;
                j_2.f(list, "list");
                if (list.size() > 0) {
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        int next = index + 1;
                        object = list.get(index);
                        // index overflow guard
                        if (index < 0) {
                            o9.j_2.H();
                            throw null;
                        }
                        Bitmap bitmap = (Bitmap)object;
                        try {
                            // Files are named by list position, so three bitmaps give 0.png, 1.png
                            // and 2.png. A failure on one image is printed and the loop moves on,
                            // so the directory path is still reported with that image absent.
                            File file = new File(this.outputDir.getAbsolutePath(), index + ".png");
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                            bitmap.compress(compressFormat, 100, fileOutputStream);
                            fileOutputStream.close();
                        }
                        catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        index = next;
                    }
                    this.callback.f(this.outputDir.getPath());
                    break;
                }
                // An empty list yields null rather than the path of an empty directory.
                this.callback.f(null);
                break;
            }
        }
        return m_2.a;
    }
}
