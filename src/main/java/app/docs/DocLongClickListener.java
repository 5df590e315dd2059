/*
 * Long-click handler for a document row. If the file still exists, it passes the DocFile to the
 * adapter's item action listener; otherwise it shows a short toast. It returns false, so the long
 * click is not reported as consumed and the view's normal handling can still run.
 */
package app.docs;

import android.view.View;
import android.widget.Toast;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.google.android.gms.internal.measurement.AppContextHolder;

import java.io.File;

public final class DocLongClickListener implements View.OnLongClickListener {
    public final File file;
    public final DocListAdapter adapter;
    public final DocFile docFile;

    public DocLongClickListener(File file, DocListAdapter docListAdapter, DocFile docFile) {
        this.file = file;
        this.adapter = docListAdapter;
        this.docFile = docFile;

    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // The check runs at long-click time, so a file deleted after binding gets the toast.
        if (file.exists()) {
            adapter.onItemActionListener.invoke(docFile);
        } else {
            App app = App.instance;
            Toast.makeText(AppContextHolder.getContext(),
                    R.string.you_have_deleted_this_file, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
