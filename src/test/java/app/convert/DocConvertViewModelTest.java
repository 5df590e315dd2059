/*
 * Exercises DocConvertViewModel's document tools under Robolectric. Each test builds an input (a
 * generated PDF, a slide deck or two text files), points the view model at it with a tool, runs
 * the tool and checks the file left in outputFile or the value reported back. Tool runs finish
 * asynchronously, so callback() arms a one-shot latch and await() drives the main looper until
 * that callback fires. setUp sets the API client's key before every test, so a test that blanks it
 * affects only itself.
 */
package app.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import app.model.PdfTool;
import app.model.ToolFile;
import app.network.ApiClientFactory;

import com.cloudmersive.client.invoker.auth.ApiKeyAuth;
import com.google.android.gms.internal.measurement.AppContextHolder;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import com.zalvifen.fileviewer.documentreader.LaunchApp;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import kotlin.Unit;

/** The document tools as DocConvertViewModel runs them under the app: conversion service stand-in and local tools. */
@RunWith(RobolectricTestRunner.class)
public class DocConvertViewModelTest {
    private Application app;
    private DocConvertViewModel viewModel;
    /**
     * Single slot shared by callback() and await(); holds the value the last tool run reported.
     */
    private final Object[] result = new Object[1];
    /**
     * Replaced by each callback() call, so await() waits on the run whose callback was created
     * most recently.
     */
    private CountDownLatch done;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.context = app;
        // PDFBox's Android port must be initialised with a context before the PDFs below are built
        // or loaded.
        PDFBoxResourceLoader.init(app);
        ((ApiKeyAuth) ApiClientFactory.client.getAuthentications().get("Apikey")).setApiKey("machine-key");
        // A new view model for every test, so no tool, document or output carries over from an
        // earlier test.
        viewModel = new DocConvertViewModel();
    }

    /**
     * Builds the completion callback for one tool run: it stores the reported value in result and
     * opens the latch that await() watches.
     */
    private kotlin.jvm.functions.Function1<Object, Unit> callback() {
        done = new CountDownLatch(1);
        return value -> {
            result[0] = value;
            done.countDown();
            return Unit.INSTANCE;
        };
    }

    private Object await() throws Exception {
        // At most 200 rounds of idling the main looper and then waiting 50 ms, about 10 seconds in
        // all, so work posted back to the main thread can run; the loop ends as soon as the latch
        // opens.
        for (int i = 0; i < 200 && done.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(50, TimeUnit.MILLISECONDS);
        }
        // Fails here when the tool never called back, instead of returning a stale or null result.
        assertEquals("the tool reported back", 0, done.getCount());
        return result[0];
    }

    /**
     * Writes one page per text argument; a non-null password encrypts the file with that password
     * as both owner and user password.
     */
    private File pdf(String name, String password, String... pages) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (PDDocument doc = new PDDocument()) {
            for (String text : pages) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.OVERWRITE, false)) {
                    cs.beginText();
                    cs.setFont(PDType1Font.HELVETICA, 12);
                    cs.newLineAtOffset(50, 700);
                    for (int i = 0; i < 40; i++) {
                        cs.showText(text);
                        cs.newLineAtOffset(0, -14);
                    }
                    cs.endText();
                }
            }
            if (password != null) {
                doc.protect(new StandardProtectionPolicy(password, password, new AccessPermission()));
            }
            doc.save(file);
        }
        return file;
    }

    /**
     * Both timestamps are the file's last-modified time; type is the caller's code, 3 from choose
     * and 4 in the zip test.
     */
    private DocFile docFile(File file, int type) {
        return new DocFile(file.getPath(), file.getName(), file.lastModified(), file.lastModified(), null, false, type, false, null, 0);
    }

    /**
     * The tool must be set before the document is selected; the selection callback ignores its
     * value, so only unlocked files go through here.
     */
    private void choose(File file, PdfTool tool) {
        viewModel.toolFile = new ToolFile(0, tool.name(), tool);
        viewModel.selectDocument(docFile(file, 3), value -> Unit.INSTANCE);
    }

    private static String pdfText(File file) throws Exception {
        try (PDDocument doc = PDDocument.load(file)) {
            return new PDFTextStripper().getText(doc);
        }
    }

    @Test
    public void pdfToWordWritesTheTextAsDocx() throws Exception {
        // convert gets a bare activity that is built but never started.
        choose(pdf("report.pdf", null, "Quarterly report"), PdfTool.PDF_TO_WORD);
        viewModel.convert(Robolectric.buildActivity(Activity.class).get(), callback());
        // TRUE is convert's success value.
        assertEquals(Boolean.TRUE, await());
        assertTrue(viewModel.outputFile.getName().endsWith(".docx"));
        try (XWPFDocument docx = new XWPFDocument(new FileInputStream(viewModel.outputFile))) {
            assertTrue(new XWPFWordExtractor(docx).getText().contains("Quarterly report"));
        }
    }

    @Test
    public void conversionWithoutApiKeyReportsFailure() throws Exception {
        ((ApiKeyAuth) ApiClientFactory.client.getAuthentications().get("Apikey")).setApiKey("");
        choose(pdf("nokey.pdf", null, "No key"), PdfTool.PDF_TO_WORD);
        viewModel.convert(Robolectric.buildActivity(Activity.class).get(), callback());
        assertEquals(Boolean.FALSE, await());
    }

    /** File to PDF exports through the document SDK, which the home screen sets up: a page a slide, with its text. */
    @Test
    public void presentationToPdfHasAPageASlideWithItsText() throws Exception {
        // This test needs the home activity, unlike the others, which use a bare one.
        Activity home = LaunchApp.home().get();
        File pptx = new File(app.getFilesDir(), "talk.pptx");
        try (XMLSlideShow deck = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(pptx)) {
            for (int i = 1; i <= 3; i++)
                deck.createSlide().createTextBox().setText("Slide number " + i);
            deck.write(out);
        }
        choose(pptx, PdfTool.FILE_TO_PDF);
        viewModel.convert(home, callback());
        assertEquals(Boolean.TRUE, await());
        try (PDDocument pdf = PDDocument.load(viewModel.outputFile)) {
            // Three slides give three pages; setStartPage(3) limits extraction to the last page,
            // so the match cannot come from slide 1 or 2.
            assertEquals(3, pdf.getNumberOfPages());
            PDFTextStripper third = new PDFTextStripper();
            third.setStartPage(3);
            assertTrue(third.getText(pdf).contains("Slide number 3"));
        }
    }

    @Test
    public void compressMakesThePdfSmaller() throws Exception {
        // Long repeated lines give compression something to shrink; the text check shows the
        // content survived it.
        File source = pdf("big.pdf", null, "Some text that repeats on every line of the page");
        choose(source, PdfTool.PDF_COMPRESS);
        viewModel.convert(Robolectric.buildActivity(Activity.class).get(), callback());
        assertEquals(Boolean.TRUE, await());
        assertTrue(viewModel.outputFile.length() < source.length());
        assertTrue(pdfText(viewModel.outputFile).contains("Some text"));
    }

    @Test
    public void pdfToImagesWritesOnePngAPage() throws Exception {
        choose(pdf("pages.pdf", null, "one", "two", "three"), PdfTool.PDF_TO_IMAGE);
        // This tool reports the output directory path as a String, not a Boolean.
        viewModel.exportPageImages(callback());
        File dir = new File((String) await());
        // Pages are numbered from zero; sorting removes any dependence on the order File.list
        // returns.
        assertEquals(Arrays.asList("0.png", "1.png", "2.png"), sorted(dir.list()));
    }

    @Test
    public void pdfToTextWritesThePageText() throws Exception {
        choose(pdf("notes.pdf", null, "Meeting notes"), PdfTool.PDF_TO_TXT);
        viewModel.exportToText(callback());
        assertEquals(Boolean.TRUE, await());
        assertTrue(new String(Files.readAllBytes(viewModel.outputFile.toPath()), StandardCharsets.UTF_8).contains("Meeting notes"));
    }

    @Test
    public void zipHoldsEverySelectedFile() throws Exception {
        File a = new File(app.getFilesDir(), "a.txt");
        File b = new File(app.getFilesDir(), "b.txt");
        Files.write(a.toPath(), "alpha".getBytes(StandardCharsets.UTF_8));
        Files.write(b.toPath(), "beta".getBytes(StandardCharsets.UTF_8));
        // The zip tool is set directly rather than through choose, because it works on the list of
        // selected documents.
        viewModel.toolFile = new ToolFile(0, "zip", PdfTool.ZIP_FILES);
        viewModel.setSelectedDocs(new ArrayList(Arrays.asList(docFile(a, 4), docFile(b, 4))));
        viewModel.zipFiles(callback());
        assertEquals(Boolean.TRUE, await());
        // The archive is found in its output folder under external storage; exactly one file there
        // means a single archive was written.
        File[] zips = new File(Environment.getExternalStorageDirectory(), "43Converted/ZipFiles").listFiles();
        assertEquals(1, zips.length);
        try (ZipFile zip = new ZipFile(zips[0])) {
            // Entries are named by bare file name, without the app's files directory.
            assertTrue(zip.getEntry("a.txt") != null && zip.getEntry("b.txt") != null);
        }
    }

    @Test
    public void lockedPdfIsRefusedUntilItsPasswordIsGiven() throws Exception {
        File locked = pdf("locked.pdf", "s3cret", "Secret page");
        DocFile doc = docFile(locked, 3);
        boolean[] refused = new boolean[1];
        // The test reads refused right away, so selectDocument calls back before returning here;
        // TRUE means the locked file was refused and no document is current.
        viewModel.selectDocument(doc, value -> { refused[0] = (Boolean) value; return Unit.INSTANCE; });
        assertTrue(refused[0]);
        assertEquals(null, viewModel.currentDoc);
        // Once the DocFile carries the password, the same call accepts it and currentDoc is that
        // very object.
        doc.setPassword("s3cret");
        viewModel.selectDocument(doc, value -> { refused[0] = (Boolean) value; return Unit.INSTANCE; });
        assertFalse(refused[0]);
        assertEquals(doc, viewModel.currentDoc);
    }

    private static java.util.List<String> sorted(String[] names) {
        java.util.List<String> list = new ArrayList<>(Arrays.asList(names));
        java.util.Collections.sort(list);
        return list;
    }
}
