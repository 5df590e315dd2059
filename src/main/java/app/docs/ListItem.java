/*
 * One row of a DocListAdapter: the document it shows.
 */
package app.docs;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public final class ListItem {
    public final DocFile docFile;

    public ListItem(DocFile docFile) {
        this.docFile = docFile;
    }
}
