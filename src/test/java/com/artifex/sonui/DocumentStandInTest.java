package com.artifex.sonui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.artifex.sonui.editor.NUIDocView;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** The document SDK stand-in opens what the explorer hands AppNUIActivity and finds text in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class DocumentStandInTest {
    private static NUIDocView openInEditor(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppNUIActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.fromFile(file));
        intent.putExtra("STARTED_FROM_EXPLORER", true);
        intent.putExtra("START_PAGE", 0);
        Robolectric.buildActivity(AppNUIActivity.class, intent).setup();
        return NUIDocView.currentNUIDocView();
    }

    @Test
    public void findsTextOnTheSecondPageOfATextFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File txt = new File(app.getFilesDir(), "long.txt");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 60; i++)
            sb.append(i == 55 ? "the Needle line\n" : "line " + i + "\n");
        try (FileOutputStream out = new FileOutputStream(txt)) {
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        NUIDocView view = openInEditor(txt);
        assertEquals(2, view.getPageCount());
        assertEquals(1, view.search("needle"));
        view.setSearchMatchCase(true);
        assertEquals(-1, view.search("needle"));
    }

    @Test
    public void findsTextOnTheSecondPageOfAPdf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(app);
        File pdf = new File(app.getFilesDir(), "two.pdf");
        try (PDDocument doc = new PDDocument()) {
            String[] texts = {"first page", "here is the needle"};
            for (String t : texts) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(PDType1Font.HELVETICA, 12);
                    cs.newLineAtOffset(72, 700);
                    cs.showText(t);
                    cs.endText();
                }
            }
            doc.save(pdf);
        }
        NUIDocView view = openInEditor(pdf);
        assertEquals(2, view.getPageCount());
        assertEquals(1, view.search("needle"));
    }
}
