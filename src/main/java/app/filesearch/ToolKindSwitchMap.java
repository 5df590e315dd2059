/*
 * Lookup from PdfTool ordinal to the switch cases of FileSearchFragment: 1 PDF_COMPRESS,
 * 2 ZIP_FILES, 3 PDF_TO_WORD, 4 FILE_TO_PDF, 5 PDF_TO_IMAGE, 6 PDF_TO_TXT.
 */
package app.filesearch;

import app.model.PdfTool;

public abstract class ToolKindSwitchMap {
    public static final int[] kindOrdinals = new int[PdfTool.values().length];

    static {
        kindOrdinals[PdfTool.PDF_COMPRESS.ordinal()] = 1;
        kindOrdinals[PdfTool.ZIP_FILES.ordinal()] = 2;
        kindOrdinals[PdfTool.PDF_TO_WORD.ordinal()] = 3;
        kindOrdinals[PdfTool.FILE_TO_PDF.ordinal()] = 4;
        kindOrdinals[PdfTool.PDF_TO_IMAGE.ordinal()] = 5;
        kindOrdinals[PdfTool.PDF_TO_TXT.ordinal()] = 6;
    }
}
