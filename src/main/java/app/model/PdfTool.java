/*
 * Kinds of document tools, covering conversions, compression and zipping, with their entries list
 * built once at class load.
 */
package app.model;

import u9.a_2;

import util.ViewUtils;

public enum PdfTool {
    FILE_TO_PDF,
    PDF_TO_WORD,
    PDF_COMPRESS,
    PDF_TO_IMAGE,
    PDF_TO_TXT,
    ZIP_FILES,
    ;

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = ViewUtils.enumEntries(values());

}
