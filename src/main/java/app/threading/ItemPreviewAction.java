/*
 * Click action on the root of a FileItemAdapter row: hands the row's DocFile to the adapter's
 * onItemPreview callback. Kind 3 is the card look and kind 4 the rounded look; both do the same.
 */
package app.threading;

import android.view.View;

import adapter.FileItemAdapter;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemPreviewAction implements Function1<View, Unit> {
    public final FileItemAdapter adapter;
    public final int kind;
    public final DocFile file;

    public ItemPreviewAction(FileItemAdapter adapter, int kind, DocFile file) {
        this.adapter = adapter;
        this.kind = kind;
        this.file = file;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.adapter.onItemPreview.invoke(this.file);
        return Unit.INSTANCE;
    }
}
