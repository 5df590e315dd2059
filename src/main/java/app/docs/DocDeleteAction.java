/*
 * Function that takes the clicked View. If the file still exists, it passes the DocFile and its
 * position to the adapter's onSelectListener; otherwise it shows a short toast. It always returns
 * Unit.
 */
package app.docs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.google.android.gms.internal.measurement.AppContextHolder;

import java.io.File;

public final class DocDeleteAction implements Function1 {
    public final File file;
    public final DocListAdapter adapter;
    public final DocFile docFile;
    public final int position;

    public DocDeleteAction(File file, DocListAdapter docListAdapter, DocFile docFile, int position) {
        this.file = file;
        this.adapter = docListAdapter;
        this.docFile = docFile;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        View view = (View) argument;
        // The argument must be a non-null View: null fails this check, and a non-View object fails
        // the cast above with ClassCastException.
        Intrinsics.checkNotNullParameter(view, "it");
        if (file.exists()) {
            // The listener is read from the adapter at call time, so replacing it after this
            // object is created still takes effect.
            Function2 onSelectListener = this.adapter.onSelectListener;
            onSelectListener.invoke(this.docFile, Integer.valueOf(this.position));
        }
        else {
            App app = App.instance;
            Toast.makeText(AppContextHolder.getContext(), R.string.you_have_deleted_this_file, Toast.LENGTH_SHORT)
                    .show();
        }
        // Kotlin's Function1 must return a value, so Unit stands in for none.
        return Unit.INSTANCE;
    }
}
