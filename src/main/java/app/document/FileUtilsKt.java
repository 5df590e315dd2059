/*
 * Small file and text helpers: a file size in megabytes and a name normalised for comparison.
 */
package app.document;

import app.util.text.StringUtils;

import java.io.File;
import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class FileUtilsKt {

    static {
        Pattern.compile("\\\\([\\\\;,\":])");
    }

    public static final float getFileSizeMb(File $this$fileSizeMb) {
        // Divides the byte count by 1024 and then by 1000, so a 2,048,000-byte file reports 2.0.
        return (float) $this$fileSizeMb.length() / 1024 / 1000;
    }

    // Strips accents, upper-cases and trims the text.
    public static final String normalizeName(String $this$normalizeName) {
        // For "Élan " the NFD form splits É into E plus a combining accent, the pattern removes
        // the accent, and the result is "ELAN"; upper-casing follows the default locale.
        String nl = Normalizer.normalize($this$normalizeName, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return StringUtils.trim(pattern.matcher(nl).replaceAll("").toUpperCase(Locale.getDefault())).toString();
    }
}
