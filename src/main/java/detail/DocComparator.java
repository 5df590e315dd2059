/*
 * Orders documents and files for the lists, one comparator for every kind the callers name. mode
 * picks the key and direction: 0 and 1 sort DocFiles by file name (ignoring case) up and down, 2
 * and 3 by modified time, 4 and 5 by the time the file was marked favourite; the home screen's
 * rebuild (DocumentCoroutine case 10) uses 24 to 29 for the same six orders. 17 and 21 put
 * java.io.Files newest first (a folder's entries, an image folder), 22 puts DocFiles newest first
 * by created time (search hits) and 23 by last access (the recent list).
 */
package detail;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.io.File;
import java.util.Comparator;

public final class DocComparator implements Comparator<Object> {
    public final int mode;

    public DocComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        if (mode == 17 || mode == 21) {
            return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
        }
        DocFile first = (DocFile) a;
        DocFile second = (DocFile) b;
        switch (mode) {
            case 0:
            case 24:
                return first.getFileName().compareToIgnoreCase(second.getFileName());
            case 1:
            case 25:
                return second.getFileName().compareToIgnoreCase(first.getFileName());
            case 2:
            case 26:
                return Long.compare(first.getCreateTime(), second.getCreateTime());
            case 3:
            case 27:
            case 22:
                return Long.compare(second.getCreateTime(), first.getCreateTime());
            case 23:
                return Long.compare(second.getAccessTime(), first.getAccessTime());
            case 4:
            case 28:
                return Long.compare(first.getTimeFavorite(), second.getTimeFavorite());
            default:
                return Long.compare(second.getTimeFavorite(), first.getTimeFavorite());
        }
    }
}
