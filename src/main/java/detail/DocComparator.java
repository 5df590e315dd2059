/*
 * Orders documents for the list filters. mode picks the key and direction: 0 and 1 sort by file
 * name (ignoring case) up and down, 2 and 3 by modified time, 4 and 5 by the time the file was
 * marked favourite.
 */
package detail;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.Comparator;

public final class DocComparator implements Comparator<DocFile> {
    public final int mode;

    public DocComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(DocFile first, DocFile second) {
        switch (mode) {
            case 0:
                return first.getFileName().compareToIgnoreCase(second.getFileName());
            case 1:
                return second.getFileName().compareToIgnoreCase(first.getFileName());
            case 2:
                return Long.compare(first.getCreateTime(), second.getCreateTime());
            case 3:
                return Long.compare(second.getCreateTime(), first.getCreateTime());
            case 4:
                return Long.compare(first.getTimeFavorite(), second.getTimeFavorite());
            default:
                return Long.compare(second.getTimeFavorite(), first.getTimeFavorite());
        }
    }
}
