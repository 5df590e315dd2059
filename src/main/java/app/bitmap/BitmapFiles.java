/*
 * Static helpers for saving a Bitmap as a PNG in the files directory of the Context from
 * AppContextHolder, and for formatting today's date. saveBitmap picks a name from its flags,
 * writes the image and returns the File. Checked exceptions escape unwrapped through sneakyThrow.
 */
package app.bitmap;

import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class BitmapFiles {
    public static String formatCurrentDate() {
        // Reads the time and puts it back into a fresh Calendar. The result is today's date as
        // two-digit month, two-digit day and four-digit year joined by hyphens, in the English
        // locale.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        String format = simpleDateFormat.format(calendar.getTime());
        return format;
    }

    public static File saveBitmap(Bitmap bitmap, int flags) {
        try {
            String name;
            // Bit 2 selects a time-stamped file name.
            if ((flags & 2) != 0) {
                name = "Document_" + System.currentTimeMillis() + ".png";
            } else {
                // Without that bit the name is fixed and has no extension, so each such save
                // overwrites the previous one.
                name = "Snap_doc";
            }
            File file = new File(AppContextHolder.getContext().getFilesDir().getAbsolutePath());
            if (!file.exists()) {
                file.mkdir();
            }
            File file2 = new File(file, name);
            FileOutputStream fileOutputStream = null;
            try {
                // A failure while opening or compressing is printed and not rethrown, and the File
                // is returned anyway. A failure on close propagates through the outer catch.
                fileOutputStream = new FileOutputStream(file2);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
            return file2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged.
        // The declared return type lets callers write throw sneakyThrow(...) so the compiler sees
        // the branch end.
        throw (T) thrown;
    }
}
