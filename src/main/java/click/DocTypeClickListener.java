/*
 * Click listener on the root of a document-type row of DocTypeAdapter (mode 0): hands the row's
 * DocType to the adapter's callback. The kind is the number DocTypeAdapter passes (1); it is the
 * only user.
 */
package click;

import android.view.View;

import app.docs.DocTypeAdapter;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;

public final class DocTypeClickListener implements View.OnClickListener {
    public final DocTypeAdapter adapter;
    public final int kind;
    public final DocType docType;

    public DocTypeClickListener(DocTypeAdapter adapter, int kind, DocType docType) {
        this.adapter = adapter;
        this.kind = kind;
        this.docType = docType;
    }

    @Override
    public void onClick(View view) {
        this.adapter.callback.invoke(this.docType);
    }
}
