/*
 * Click action on the container of a tool row of DocTypeAdapter (mode 1): hands the row's ToolFile
 * to the adapter's callback. The kind is the number DocTypeAdapter passes (5); it is the only user.
 */
package app.threading;

import android.view.View;

import app.docs.DocTypeAdapter;
import app.model.ToolFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickAction implements Function1<View, Unit> {
    public final DocTypeAdapter adapter;
    public final int kind;
    public final ToolFile toolFile;

    public ClickAction(DocTypeAdapter adapter, int kind, ToolFile toolFile) {
        this.adapter = adapter;
        this.kind = kind;
        this.toolFile = toolFile;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.adapter.callback.invoke(this.toolFile);
        return Unit.INSTANCE;
    }
}
