/*
 * Stand-in for the closed document SDK's print helper (com.artifex.sonui.editor.PrintHelperPdf): the
 * document is exported as a PDF and handed to the Android print framework.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import com.artifex.solib.SODoc;
import com.artifex.solib.a_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PrintHelperPdf {
    private static boolean printing = false;

    public static void setPrinting(boolean on) { printing = on; }
    public static boolean isPrinting() { return printing; }

    public void print(Context context, SODoc doc) {
        final File pdf = new File(a_2.c(context), "print.pdf");
        final boolean[] ok = {false};
        doc.b(pdf.getAbsolutePath(), false, (result, err) -> ok[0] = result == 0);
        if (!ok[0])
            return;
        PrintManager pm = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        if (pm == null)
            return;
        printing = true;
        pm.print(new File(doc.getPath()).getName(), new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel,
                                 LayoutResultCallback callback, Bundle extras) {
                if (cancel.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(pdf.getName())
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel,
                                WriteResultCallback callback) {
                try (InputStream in = new FileInputStream(pdf);
                     OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0)
                        out.write(buf, 0, n);
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                printing = false;
            }
        }, null);
    }
}
