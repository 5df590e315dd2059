package zztools;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.network.ApiClientFactory;

import com.cloudmersive.client.invoker.auth.ApiKeyAuth;
import com.cloudmersive.client.p4_2;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolsScratchTest {
    @Test
    public void standIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(app);
        ((ApiKeyAuth) ApiClientFactory.client.getAuthentications().get("Apikey")).setApiKey("k");
        File pdf = new File(app.getFilesDir(), "a.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage(); doc.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.OVERWRITE, false)) {
                cs.beginText(); cs.setFont(PDType1Font.HELVETICA, 12); cs.newLineAtOffset(50, 700);
                for (int i = 0; i < 40; i++) { cs.showText("Hello tools line"); cs.newLineAtOffset(0, -14); }
                cs.endText();
            }
            doc.save(pdf);
        }
        byte[] docx = new p4_2().b(pdf);
        String t = new XWPFWordExtractor(new XWPFDocument(new ByteArrayInputStream(docx))).getText();
        System.out.println("DOCX: " + t.substring(0, 40));
        assertTrue(t.contains("Hello tools"));
        byte[] small = new p4_2().c(pdf, new BigDecimal(0.0));
        System.out.println("COMPRESS " + pdf.length() + " -> " + small.length);
        assertTrue(small.length < pdf.length());
        File d = new File(app.getFilesDir(), "b.docx");
        try (FileOutputStream o = new FileOutputStream(d)) { o.write(docx); }
        byte[] back = new p4_2().a(d);
        try (PDDocument doc = PDDocument.load(back)) {
            String s = new PDFTextStripper().getText(doc);
            System.out.println("PDF: " + s.substring(0, 30));
            assertTrue(s.contains("Hello tools"));
        }
    }
}
