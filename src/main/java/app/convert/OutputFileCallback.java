/*
 * Handles the result of a background job in one of two modes chosen at construction. Mode 0 takes
 * a Boolean success flag, forwards it and removes the output file when it is false. Any other mode
 * takes a list of Bitmaps, writes each one as a numbered PNG into outputDir, and then reports that
 * directory's path, or null when the list was empty.
 */
package app.convert;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kotlin.Unit;

public final class OutputFileCallback implements Function1 {
    public final Function1 callback;
    public final int mode;
    /**
     * A single output file in mode 0 and a directory in the other modes.
     */
    public final File outputDir;

    public OutputFileCallback(Function1 function1, File file, int mode) {
        this.mode = mode;
        this.callback = function1;
        this.outputDir = file;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                Boolean b2 = (Boolean)object;
                boolean bl = b2;
                // The callback is told first, so a deletion on false happens after the caller has
                // already seen the result.
                this.callback.invoke(b2);
                if (bl) break;
                this.outputDir.delete();
                break;
            }
            default: {
                ArrayList list = (ArrayList)object;
                Intrinsics.checkNotNullParameter(list, "list");
                if (list.size() > 0) {
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        int next = index + 1;
                        object = list.get(index);
                        // index overflow guard
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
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
                    this.callback.invoke(this.outputDir.getPath());
                    break;
                }
                // An empty list yields null rather than the path of an empty directory.
                this.callback.invoke(null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
