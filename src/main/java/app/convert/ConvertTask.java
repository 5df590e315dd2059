/*
 * The background job that DocConvertViewModel launches for FILE_TO_PDF (the six-argument form:
 * DocumentWorker's convertDocumentToPdf through the document SDK, falling back to the conversion
 * service) and for ZIP_FILES (the five-argument form: DocumentWorker's zipDocuments into zipFile,
 * whose success flag goes to the callback).
 */
package app.convert;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class ConvertTask implements Function2 {
    public final DocConvertViewModel viewModel;
    public final Activity activity;
    public final File file;
    public final ArrayList files;
    public final File zipFile;
    public final Ref.BooleanRef flag;
    public final Function1 callback;

    public ConvertTask(DocConvertViewModel viewModel, Activity activity, File file, Function1 callback,
            Continuation continuation, int kind) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.file = file;
        this.callback = callback;
        this.files = null;
        this.zipFile = null;
        this.flag = null;
    }

    public ConvertTask(ArrayList files, File zipFile, Ref.BooleanRef flag, Function1 callback,
            Continuation continuation) {
        this.files = files;
        this.zipFile = zipFile;
        this.flag = flag;
        this.callback = callback;
        this.viewModel = null;
        this.activity = null;
        this.file = null;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (files != null) {
            return DocumentWorkerKt.zipDocuments(files, zipFile, flag, callback, (Continuation) continuation);
        }
        return DocumentWorkerKt.convertDocumentToPdf(activity, file, viewModel, callback, (Continuation) continuation);
    }
}
