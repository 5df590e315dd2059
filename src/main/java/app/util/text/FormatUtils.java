/*
 * Date text for the file rows and the details sheet: a millisecond time as day/month/year.
 */
package app.util.text;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FormatUtils {
    private FormatUtils() {
    }

    public static String formatDate(long time) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(time));
    }
}
