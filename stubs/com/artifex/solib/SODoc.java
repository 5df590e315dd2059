/*
 * Stand-in for the closed document SDK's loaded document (com.artifex.solib.SODoc). No renderer:
 * it reads the document's text page by page where a served package can (PdfBox-Android for PDF,
 * plain reading for text files, Apache POI for .docx, .xlsx/.xls and .pptx: a page a slide, a page
 * a sheet, 50 lines a page of a word-processing text) and has one empty page for other types. It
 * counts pages, searches that text, saves a copy (a) and exports a PDF (b). Typed text goes at the
 * end of a page (insertText), undo and redo step over those edits, and a save writes them: a text
 * file as its new text, an office file with POI (a paragraph, a row of the sheet, a text box on the
 * slide).
 */
package com.artifex.solib;

import android.content.Context;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.awt.geom.Rectangle2D;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class SODoc {
    /** Lines of a text file shown on one page. */
    public static final int TEXT_LINES_PER_PAGE = 50;
    /** The office types whose text POI reads and a save writes typed text into. */
    private static final String OFFICE_WITH_TEXT = "docx|xlsx?|pptx";

    private String path;
    /** The file that holds the document as last saved (path until a save writes edits elsewhere). */
    private String source;
    private final k_2 library;
    private final List<String> pages = new ArrayList<>();
    private boolean modified = false;
    /** Typed texts as {page, text}; the first done of them are in the document, the rest undone. */
    private final List<Object[]> edits = new ArrayList<>();
    private int done = 0;

    public SODoc(Context context, String path, k_2 library) throws IOException {
        if (context != null)
            PDFBoxResourceLoader.init(context.getApplicationContext());
        this.library = library;
        load(path);
    }

    private void load(String path) throws IOException {
        this.path = path;
        this.source = path;
        pages.clear();
        edits.clear();
        done = 0;
        File file = new File(path);
        if (!file.isFile())
            throw new IOException("no such file: " + path);
        int kind = library != null ? library.getKind() : 0;
        String ext = a_2.g(path);
        if (kind == k_2.KIND_PDF) {
            try (PDDocument pdf = PDDocument.load(file)) {
                int count = pdf.getNumberOfPages();
                for (int i = 1; i <= count; i++)
                    pages.add(pageText(pdf, i));
            }
        } else if (kind == k_2.KIND_TEXT) {
            addLines(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
        } else if (kind == k_2.KIND_OFFICE && ext.matches(OFFICE_WITH_TEXT)) {
            try (InputStream in = new FileInputStream(file)) {
                readOffice(ext, in);
            } catch (RuntimeException e) {
                throw new IOException("not a readable " + ext + " file: " + path, e);
            }
        }
        if (pages.isEmpty())
            pages.add("");
    }

    /** Reads lines, TEXT_LINES_PER_PAGE a page. */
    private void addLines(Reader in) throws IOException {
        try (BufferedReader reader = new BufferedReader(in)) {
            StringBuilder page = new StringBuilder();
            int lines = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                page.append(line).append('\n');
                if (++lines == TEXT_LINES_PER_PAGE) {
                    pages.add(page.toString());
                    page.setLength(0);
                    lines = 0;
                }
            }
            if (lines > 0)
                pages.add(page.toString());
        }
    }

    /** Office text with POI: a page a slide, a page a sheet (cells tab-separated), or the text's lines. */
    private void readOffice(String ext, InputStream in) throws IOException {
        if ("pptx".equals(ext)) {
            try (XMLSlideShow show = new XMLSlideShow(in)) {
                for (XSLFSlide slide : show.getSlides()) {
                    StringBuilder text = new StringBuilder();
                    for (XSLFShape shape : slide.getShapes()) {
                        if (shape instanceof XSLFTextShape)
                            text.append(((XSLFTextShape) shape).getText()).append('\n');
                    }
                    pages.add(text.toString());
                }
            }
        } else if ("docx".equals(ext)) {
            try (XWPFDocument doc = new XWPFDocument(in); XWPFWordExtractor words = new XWPFWordExtractor(doc)) {
                addLines(new StringReader(words.getText()));
            }
        } else {
            DataFormatter format = new DataFormatter();
            try (Workbook book = WorkbookFactory.create(in)) {
                for (Sheet sheet : book) {
                    StringBuilder text = new StringBuilder();
                    for (Row row : sheet) {
                        for (Cell cell : row)
                            text.append(format.formatCellValue(cell)).append('\t');
                        text.append('\n');
                    }
                    pages.add(text.toString());
                }
            }
        }
    }

    private static String pageText(PDDocument pdf, int page) {
        try {
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setStartPage(page);
            stripper.setEndPage(page);
            return stripper.getText(pdf);
        } catch (Throwable t) {
            // a page whose text can't be read has none
            return "";
        }
    }

    public String getPath() { return path; }

    public int getNumPages() { return pages.size(); }

    /** Page count. */
    public int r() { return pages.size(); }

    /** True once the document has changes that are not saved. */
    public boolean i() { return modified; }

    public boolean getHasBeenModified() { return modified; }

    public String getPageText(int page) {
        return page >= 0 && page < pages.size() ? text(page) : "";
    }

    /** A page's text with the typed texts that are done on it. */
    private String text(int page) {
        StringBuilder text = new StringBuilder(pages.get(page));
        for (int k = 0; k < done; k++) {
            if ((int) edits.get(k)[0] == page) {
                if (text.length() > 0 && text.charAt(text.length() - 1) != '\n')
                    text.append('\n');
                text.append(edits.get(k)[1]).append('\n');
            }
        }
        return text.toString();
    }

    public String getPageTitle(int page) {
        return String.valueOf(page + 1);
    }

    /**
     * First page at or after from (wrapping round) whose text holds the string, or -1.
     * matchCase compares case; wholeWord needs word boundaries on both sides.
     */
    public int search(String text, int from, boolean matchCase, boolean wholeWord) {
        if (text == null || text.isEmpty() || pages.isEmpty())
            return -1;
        String quoted = Pattern.quote(text);
        Pattern p = Pattern.compile(wholeWord ? "(?<![\\p{L}\\p{N}_])" + quoted + "(?![\\p{L}\\p{N}_])" : quoted,
                matchCase ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        int n = pages.size();
        int start = Math.max(0, Math.min(from, n - 1));
        for (int k = 0; k < n; k++) {
            int page = (start + k) % n;
            if (p.matcher(text(page)).find())
                return page;
        }
        return -1;
    }

    /** Saves the document to dest: a copy of the file, or the file with the typed texts written in. */
    public void a(String dest, SODocSaveListener listener) {
        boolean ok;
        if (done == 0) {
            ok = new File(dest).getAbsoluteFile().equals(new File(source).getAbsoluteFile())
                    || a_2.a(source, dest, true);
        } else {
            ok = writeEdits(dest);
            if (ok) {
                for (int i = 0; i < pages.size(); i++)
                    pages.set(i, text(i));
                edits.clear();
                done = 0;
                source = dest;
            }
        }
        if (ok)
            modified = false;
        if (listener != null)
            listener.onComplete(ok ? 0 : 1, ok ? 0 : 1);
    }

    private boolean writeEdits(String dest) {
        String ext = a_2.g(path);
        try {
            byte[] before = Files.readAllBytes(new File(source).toPath());
            File out = new File(dest);
            a_2.clear(out);
            if (out.getParentFile() != null)
                out.getParentFile().mkdirs();
            if (library != null && library.getKind() == k_2.KIND_TEXT) {
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < pages.size(); i++)
                    text.append(text(i));
                Files.write(out.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
                return true;
            }
            try (OutputStream os = new FileOutputStream(out)) {
                if ("docx".equals(ext)) {
                    try (XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(before))) {
                        for (int k = 0; k < done; k++)
                            doc.createParagraph().createRun().setText((String) edits.get(k)[1]);
                        doc.write(os);
                    }
                } else if ("pptx".equals(ext)) {
                    try (XMLSlideShow show = new XMLSlideShow(new ByteArrayInputStream(before))) {
                        for (int k = 0; k < done; k++) {
                            List<XSLFSlide> slides = show.getSlides();
                            XSLFSlide slide = slides.isEmpty() ? show.createSlide()
                                    : slides.get(Math.min((int) edits.get(k)[0], slides.size() - 1));
                            XSLFTextBox box = slide.createTextBox();
                            box.setAnchor(new Rectangle2D.Double(40, 40 + 30 * k, 600, 30));
                            box.setText((String) edits.get(k)[1]);
                        }
                        show.write(os);
                    }
                } else {
                    try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(before))) {
                        for (int k = 0; k < done; k++) {
                            Sheet sheet = book.getNumberOfSheets() == 0 ? book.createSheet()
                                    : book.getSheetAt(Math.min((int) edits.get(k)[0], book.getNumberOfSheets() - 1));
                            sheet.createRow(sheet.getLastRowNum() + 1).createCell(0).setCellValue((String) edits.get(k)[1]);
                        }
                        book.write(os);
                    }
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Reloads the document from path. */
    public void a(String newPath) {
        try {
            load(newPath);
        } catch (IOException e) {
            // the document keeps what it had
        }
    }

    /**
     * Exports the document as a PDF at dest: a PDF is copied, anything else is written out as its
     * text, one PDF page a page.
     */
    public void b(String dest, boolean unused, SODocSaveListener listener) {
        boolean ok;
        if ("pdf".equals(a_2.g(path))) {
            ok = a_2.a(path, dest, true);
        } else {
            ok = writePdf(dest);
        }
        if (listener != null)
            listener.onComplete(ok ? 0 : 1, ok ? 0 : 1);
    }

    private boolean writePdf(String dest) {
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 0; i < pages.size(); i++) {
                String text = text(i);
                PDPage page = new PDPage();
                pdf.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(pdf, page)) {
                    cs.beginText();
                    cs.setFont(PDType1Font.HELVETICA, 10);
                    cs.setLeading(12);
                    cs.newLineAtOffset(40, page.getMediaBox().getHeight() - 40);
                    for (String line : text.split("\n")) {
                        cs.showText(line.replace('\t', ' ').replaceAll("[^\\x20-\\x7e]", "?"));
                        cs.newLine();
                    }
                    cs.endText();
                }
            }
            File out = new File(dest);
            a_2.clear(out);
            if (out.getParentFile() != null)
                out.getParentFile().mkdirs();
            pdf.save(out);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    // Editing: the stand-in's only selection is the end of a page.
    /** Any opened document can be printed (PrintHelperPdf prints its PDF export). */
    public boolean canPrint() { return true; }
    public String getSelectionAsText() { return ""; }
    public void setSelectionText(String text) { }

    /** Typed text is taken where a save can write it: text files, .docx, .xlsx/.xls and .pptx. */
    public boolean getSelectionCanHaveTextAltered() {
        return library != null && (library.getKind() == k_2.KIND_TEXT || a_2.g(path).matches(OFFICE_WITH_TEXT));
    }

    /** Adds typed text at the end of a page; edits that were undone are dropped. */
    public void insertText(int page, String text) {
        if (!getSelectionCanHaveTextAltered() || text == null || text.isEmpty())
            return;
        while (edits.size() > done)
            edits.remove(edits.size() - 1);
        edits.add(new Object[]{Math.max(0, Math.min(page, pages.size() - 1)), text});
        done++;
        modified = true;
    }

    public boolean canUndo() { return done > 0; }
    public boolean canRedo() { return done < edits.size(); }

    public void undo() {
        if (canUndo()) {
            done--;
            modified = true;
        }
    }

    public void redo() {
        if (canRedo()) {
            done++;
            modified = true;
        }
    }

    public void clearSelection() { }
    public SOSelectionTableRange selectionTableRange() { return null; }
    public void deleteRows() { }
    public void deleteColumns() { }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "SODoc[%s, %d pages]", path, pages.size());
    }
}
