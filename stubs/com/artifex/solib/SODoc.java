/*
 * Stand-in for the closed document SDK's loaded document (com.artifex.solib.SODoc). No renderer:
 * it reads the document's text page by page where a served package can (PdfBox-Android for PDF,
 * plain reading for text files) and has no text for other types. It counts pages, searches that
 * text, saves a copy (a) and exports a PDF (b). Editing calls keep no selection.
 */
package com.artifex.solib;

import android.content.Context;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class SODoc {
    /** Lines of a text file shown on one page. */
    public static final int TEXT_LINES_PER_PAGE = 50;

    private String path;
    private final k_2 library;
    private final List<String> pages = new ArrayList<>();
    private boolean modified = false;

    public SODoc(Context context, String path, k_2 library) throws IOException {
        if (context != null)
            PDFBoxResourceLoader.init(context.getApplicationContext());
        this.library = library;
        load(path);
    }

    private void load(String path) throws IOException {
        this.path = path;
        pages.clear();
        File file = new File(path);
        if (!file.isFile())
            throw new IOException("no such file: " + path);
        int kind = library != null ? library.getKind() : 0;
        if (kind == k_2.KIND_PDF) {
            try (PDDocument pdf = PDDocument.load(file)) {
                int count = pdf.getNumberOfPages();
                for (int i = 1; i <= count; i++)
                    pages.add(pageText(pdf, i));
            }
        } else if (kind == k_2.KIND_TEXT) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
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
                if (lines > 0 || pages.isEmpty())
                    pages.add(page.toString());
            }
        } else {
            pages.add("");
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
        return page >= 0 && page < pages.size() ? pages.get(page) : "";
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
            if (p.matcher(pages.get(page)).find())
                return page;
        }
        return -1;
    }

    /** Saves a copy of the document to dest. */
    public void a(String dest, SODocSaveListener listener) {
        boolean ok = new File(dest).getAbsoluteFile().equals(new File(path).getAbsoluteFile())
                || a_2.a(path, dest, true);
        if (ok)
            modified = false;
        if (listener != null)
            listener.onComplete(ok ? 0 : 1, ok ? 0 : 1);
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
            for (String text : pages) {
                PDPage page = new PDPage();
                pdf.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(pdf, page)) {
                    cs.beginText();
                    cs.setFont(PDType1Font.HELVETICA, 10);
                    cs.setLeading(12);
                    cs.newLineAtOffset(40, page.getMediaBox().getHeight() - 40);
                    for (String line : text.split("\n")) {
                        cs.showText(line.replaceAll("[^\\x20-\\x7e]", "?"));
                        cs.newLine();
                    }
                    cs.endText();
                }
            }
            File out = new File(dest);
            if (out.getParentFile() != null)
                out.getParentFile().mkdirs();
            pdf.save(out);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    // Editing: the stand-in has no selection.
    /** Any opened document can be printed (PrintHelperPdf prints its PDF export). */
    public boolean canPrint() { return true; }
    public String getSelectionAsText() { return ""; }
    public void setSelectionText(String text) { }
    public boolean getSelectionCanHaveTextAltered() { return false; }
    public void clearSelection() { }
    public SOSelectionTableRange selectionTableRange() { return null; }
    public void deleteRows() { }
    public void deleteColumns() { }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "SODoc[%s, %d pages]", path, pages.size());
    }
}
