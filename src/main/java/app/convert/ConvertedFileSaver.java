/*
 * Saves converted document bytes into the app's files directory under a timestamped name and
 * reports the outcome through the given callback. Each call to f makes sure the directory exists,
 * picks the extension from kind, stores the new File in the owner's tempFile and then calls the
 * owner's writeBytes, which writes into exactly that field.
 */
package app.convert;

import B9.l_2;

import com.google.android.gms.internal.measurement.c2_2;

import java.io.File;

import n9.m_2;

public final class ConvertedFileSaver implements l_2 {
    public final l_2 callback;
    /**
     * 0 selects a .docx name; 1 and every other value select .pdf.
     */
    public final int kind;
    public final DocConvertViewModel owner;

    public ConvertedFileSaver(DocConvertViewModel docConvertViewModel, l_2 function1, int kind) {
        this.kind = kind;
        this.owner = docConvertViewModel;
        this.callback = function1;
    }

    @Override
    public final Object f(Object object) {
        m_2 unit = m_2.a;
        l_2 function1 = this.callback;
        DocConvertViewModel docConvertViewModel = this.owner;
        // The incoming object is the converted content; a null array makes writeBytes report FALSE
        // instead of writing anything.
        byte[] bytes = (byte[])object;
        switch (this.kind) {
            case 0: {
                object = c2_2.b().getFilesDir().getAbsolutePath();
                File file = new File((String)object);
                if (!file.exists()) {
                    file.mkdir();
                }
                object = System.currentTimeMillis() + ".docx";
                // Must be assigned before writeBytes runs, because writeBytes opens tempFile; a
                // clock reading of 12345, for example, yields 12345.docx in the files directory.
                docConvertViewModel.tempFile = new File(file, (String)object);
                docConvertViewModel.writeBytes(bytes, function1);
                return unit;
            }
            case 1: {
                object = c2_2.b().getFilesDir().getAbsolutePath();
                File file = new File((String)object);
                if (!file.exists()) {
                    file.mkdir();
                }
                object = System.currentTimeMillis() + ".pdf";
                docConvertViewModel.tempFile = new File(file, (String)object);
                docConvertViewModel.writeBytes(bytes, function1);
                return unit;
            }
            default:
        }
        // Reached for any kind other than 0 or 1, such as the 2 passed by convertToPdf, and saves
        // a .pdf.
        object = c2_2.b().getFilesDir().getAbsolutePath();
        File file = new File((String)object);
        if (!file.exists()) {
            file.mkdir();
        }
        object = System.currentTimeMillis() + ".pdf";
        docConvertViewModel.tempFile = new File(file, (String)object);
        docConvertViewModel.writeBytes(bytes, function1);
        return unit;
    }
}
