/*
 * Defines the fixed document type descriptors and groups them into two lists. Each descriptor has
 * a numeric id, its accepted extensions, several resource ids, an optional boxed id and a trailing
 * int. DocumentIndex scans with ALL_TYPES, comparing a file's lowercased extension against each
 * type's list by exact membership. DOCUMENT_TYPES is a separate selection that includes a type
 * built only in the static block, and ALL_FILES and ARCHIVE appear in neither list.
 */
package document.files;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class DocTypes
{

    public static final DocType UNKNOWN = new DocType(
            0, CollectionsKt.arrayListOf(new String[]{""}),
            2131231133, 2131951660, 2131951909, 2131100316, 2131952535,
            null,
            384);

    public static final DocType FOLDER = new DocType(
            7, CollectionsKt.arrayListOf(new String[]{""}),
            2131231123, 2131952563, 2131952562, 2131099865, 2131952536,
            null,
            384);

    /**
     * Id 1. Matching is exact after lowercasing, so "DOCX" matches but "docm" does not.
     */
    public static final DocType WORD = new DocType(
            1, CollectionsKt.arrayListOf(new String[]{"doc", "docx", "dotx", "docb"}),
            2131231173, 2131952570, 2131951800, 2131099870, 2131952544,
            Integer.valueOf(2131231132),
            768);

    /**
     * Because "xml" is listed, every scanned .xml file is indexed as a spreadsheet.
     */
    public static final DocType SPREADSHEET = new DocType(
            2, CollectionsKt.arrayListOf(new String[]{"xlsx", "xls", "csv", "xml"}),
            2131231161, 2131952561, 2131951795, 2131099864, 2131952537,
            Integer.valueOf(2131231125),
            768);

    public static final DocType PDF = new DocType(
            3, CollectionsKt.arrayListOf(new String[]{"pdf"}),
            2131231164, 2131952566, 2131951796, 2131099866, 2131952539,
            Integer.valueOf(2131231127),
            768);

    public static final DocType PRESENTATION = new DocType(
            4, CollectionsKt.arrayListOf(new String[]{"pptx", "ppt"}),
            2131231165, 2131952567, 2131951797, 2131099867, 2131952540,
            Integer.valueOf(2131231128),
            768);

    public static final DocType TEXT = new DocType(
            5, CollectionsKt.arrayListOf(new String[]{"txt"}),
            2131231170, 2131952569, 2131951799, 2131099869, 2131952543,
            Integer.valueOf(2131231131),
            768);

    /**
     * Id 6 is the id that DocumentIndex.scanDirectory checks before applying its extra path
     * filter. Only jpg and png are listed, so "jpeg" files are not indexed.
     */
    public static final DocType IMAGE = new DocType(
            6, CollectionsKt.arrayListOf(new String[]{"jpg", "png"}),
            2131231201, 2131952568, 2131951798, 2131099868, 2131952542,
            Integer.valueOf(2131231201),
            768);

    /**
     * Id 111. It is in neither list, so scanning never uses it.
     */
    public static final DocType ALL_FILES = new DocType(
            111, CollectionsKt.arrayListOf(new String[]{"*"}),
            2131231152, 2131951733, 2131951751, 2131099868, 2131952542,
            Integer.valueOf(2131231152),
            768);

    /**
     * Id 112. It is not in ALL_TYPES, so scanDirectory never indexes zip files under this type.
     */
    public static final DocType ARCHIVE = new DocType(
            112, CollectionsKt.arrayListOf(new String[]{"zip"}),
            2131231158, 2131952602, 2131952602, 2131100571, 2131952542,
            Integer.valueOf(2131231158),
            768);

    /**
     * The scan compares extensions by list membership, so "*" acts as a literal extension here,
     * not as a wildcard.
     */
    public static final DocType OTHER_FILES = new DocType(
            9, CollectionsKt.arrayListOf(new String[]{"*"}),
            2131231166, 2131952098, 2131952098, 2131100316, 2131952542,
            null,
            896);

    /**
     * The order of this list sets the order in which scanDirectory tries the types, and so the
     * order in which a file that matches several types is added.
     */
    public static final ArrayList ALL_TYPES;

    public static final ArrayList DOCUMENT_TYPES;

    static {
        // Id 10. This type exists only inside DOCUMENT_TYPES and cannot be reached through any
        // field of its own.
        DocType bookmarks = new DocType(
                10, CollectionsKt.arrayListOf(new String[]{"*"}),
                2131231124, 2131951743, 2131951743, 2131100316, 2131952542,
                null,
                896);
        ALL_TYPES = CollectionsKt.arrayListOf(new DocType[]{
                UNKNOWN, PDF, WORD, SPREADSHEET,
                PRESENTATION, TEXT, IMAGE, FOLDER, OTHER_FILES});
        // Shares its instances with ALL_TYPES, so file lists filled during scanning show up here
        // as well.
        DOCUMENT_TYPES = CollectionsKt.arrayListOf(new DocType[]{
                PDF, WORD, SPREADSHEET,
                PRESENTATION, TEXT, bookmarks});
    }

}
