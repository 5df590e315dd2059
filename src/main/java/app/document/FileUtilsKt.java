/*
 * Small file and text helpers: a file size in megabytes, a name normalised for comparison, and
 * whether a document can't be opened with a password.
 */
package app.document;

import kotlin.text.StringsKt;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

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
        return StringsKt.trim((CharSequence) pattern.matcher(nl).replaceAll("").toUpperCase(Locale.getDefault())).toString();
    }

    /**
     * True when the document is a PDF that can't be opened with password (its stored password when
     * password is empty), for example a locked PDF before the user typed its password.
     */
    public static final boolean isBrokenDocument(DocFile docFile, String password) {
        File file = new File(docFile.getFile());
        if (!file.getName().toLowerCase(Locale.ROOT).endsWith(".pdf")) {
            return false;
        }
        String key = password.isEmpty() && docFile.getPassword() != null ? docFile.getPassword() : password;
        try (PDDocument document = PDDocument.load(file, key)) {
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
