/*
 * Coroutine body of the viewer's snap button (kind 7): writes the captured page bitmap to the
 * app's snap file and opens it in SnapDocActivity, in the viewer's colour, on the main thread.
 */
package app.coroutines;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.bitmap.BitmapFiles;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.snap.SnapDocActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that saves a page bitmap and then opens the saved file on the UI thread.
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final ViewDocumentActivity activity;
    public final int kind;

    /**
     * kind is kept and passed on through create, but invokeSuspend does not read it.
     */
    public SuspendTask(Bitmap bitmap, ViewDocumentActivity activity, Continuation completion, int kind) {
        super(2, completion);
        this.bitmap = bitmap;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The new instance copies bitmap, activity and kind, so every start works on the same
        // capture.
        return new SuspendTask(bitmap, activity, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke creates the instance and runs it at once with Unit as the resume value.
        return ((SuspendTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The file is written on the coroutine's own thread before anything touches the UI.
        File file = BitmapFiles.saveBitmap(bitmap, 0);
        // Starting an activity is moved to the UI thread. When the coroutine is not on that
        // thread, this method returns before SnapDocActivity starts.
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, SnapDocActivity.class);
            // SnapDocActivity receives the saved file as a file Uri in the intent data.
            intent.setData(Uri.fromFile(file));
            // The viewer's colorId goes along so the snap screen uses the viewer's colour.
            intent.putExtra("color_id", activity.colorId);
            activity.startActivity(intent);
        });
        return Unit.INSTANCE;
    }
}
