/*
 * Saves converted document bytes into the app's files directory under a timestamped name and
 * reports the outcome through the given callback. Each call to f makes sure the directory exists,
 * picks the extension from kind, stores the new File in the owner's outputFile and then calls the
 * owner's writeBytes, which writes into exactly that field.
 */
package app.convert;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.internal.measurement.AppContextHolder;

import java.io.File;

import kotlin.Unit;

public final class ConvertedFileSaver implements Function1 {
    public final Function1 callback;
    /**
     * 0 selects a .docx name; 1 and every other value select .pdf.
     */
    public final int kind;
    public final DocConvertViewModel owner;

    public ConvertedFileSaver(DocConvertViewModel docConvertViewModel, Function1 function1, int kind) {
        this.kind = kind;
        this.owner = docConvertViewModel;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        DocConvertViewModel docConvertViewModel = this.owner;
        // The incoming object is the converted content; a null array makes writeBytes report FALSE
        // instead of writing anything.
        byte[] bytes = (byte[])object;
        switch (this.kind) {
            case 0: {
                object = AppContextHolder.getContext().getFilesDir().getAbsolutePath();
                File file = new File((String)object);
                if (!file.exists()) {
                    file.mkdir();
                }
                object = System.currentTimeMillis() + ".docx";
                // Must be assigned before writeBytes runs, because writeBytes opens outputFile; a
                // clock reading of 12345, for example, yields 12345.docx in the files directory.
                docConvertViewModel.outputFile = new File(file, (String)object);
                docConvertViewModel.writeBytes(bytes, function1);
                return unit;
            }
            case 1: {
                object = AppContextHolder.getContext().getFilesDir().getAbsolutePath();
                File file = new File((String)object);
                if (!file.exists()) {
                    file.mkdir();
                }
                object = System.currentTimeMillis() + ".pdf";
                docConvertViewModel.outputFile = new File(file, (String)object);
                docConvertViewModel.writeBytes(bytes, function1);
                return unit;
            }
            default:
        }
        // Reached for any kind other than 0 or 1, such as the 2 passed by convertToPdf, and saves
        // a .pdf.
        object = AppContextHolder.getContext().getFilesDir().getAbsolutePath();
        File file = new File((String)object);
        if (!file.exists()) {
            file.mkdir();
        }
        object = System.currentTimeMillis() + ".pdf";
        docConvertViewModel.outputFile = new File(file, (String)object);
        docConvertViewModel.writeBytes(bytes, function1);
        return unit;
    }
}
