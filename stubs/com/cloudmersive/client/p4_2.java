/*
 * Stand-in for the conversion service's convert/edit API of its client (not served; its server
 * can't be had). It does the work on this machine with no network: a(File) turns a Word, Excel,
 * PowerPoint or text document into a PDF (Apache POI reads it, PdfBox-Android writes it),
 * b(File) turns a PDF into a DOCX (PdfBox-Android text per page, POI writes it), and c(File,
 * quality) makes a PDF smaller (Flate for unfiltered streams, JPEG at the given quality for page
 * images where that is smaller). Like the service, each call needs an API key on the client.
 */
package com.cloudmersive.client;

import android.graphics.Bitmap;

import app.network.ApiClientFactory;

import com.cloudmersive.client.invoker.ApiClient;
import com.cloudmersive.client.invoker.ApiException;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSObject;
import com.tom_roush.pdfbox.cos.COSStream;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.PDXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.extractor.POITextExtractor;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the published client, whose calls send the file over HTTP to the conversion service and
 * return its answer, these methods convert on the device with no network, and the PDF from a(File)
 * and the DOCX from b(File) carry only the extracted text, not the source's layout, fonts or
 * images.
 */
public class p4_2 {
    public ApiClient a;

    public p4_2() {
        this.a = ApiClientFactory.client;
    }

    public p4_2(int kind) {
    }

    /** Document (doc/docx, xls/xlsx, ppt/pptx, txt) to PDF. */
    public byte[] a(File file) throws ApiException {
        // The key is only checked for being present and non-empty, so any such string passes; the
        // service itself checks the key against its accounts and answers an unknown one with 401.
        a.requireApiKey();
        String text;
        try {
            if (file.getName().toLowerCase().endsWith(".txt")) {
                try (InputStream in = new FileInputStream(file)) {
                    text = new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8);
                }
            } else {
                try (POITextExtractor extractor = ExtractorFactory.createExtractor(file)) {
                    text = extractor.getText();
                }
            }
        } catch (Exception e) {
            throw new ApiException(400, "Can't read the document: " + e.getMessage(), e);
        }
        try (PDDocument pdf = new PDDocument()) {
            PDType1Font font = PDType1Font.HELVETICA;
            float size = 11, leading = 14, margin = 50;
            PDRectangle box = PDRectangle.A4;
            float width = box.getWidth() - 2 * margin;
            List<String> lines = new ArrayList<>();
            for (String paragraph : text.replace("\r", "").split("\n", -1)) {
                wrap(encodable(font, paragraph.replace('\t', ' ')), font, size, width, lines);
            }
            int perPage = (int) ((box.getHeight() - 2 * margin) / leading);
            for (int start = 0; start < lines.size() || start == 0; start += perPage) {
                PDPage page = new PDPage(box);
                pdf.addPage(page);
                try (PDPageContentStream out = new PDPageContentStream(pdf, page)) {
                    out.beginText();
                    out.setFont(font, size);
                    out.setLeading(leading);
                    out.newLineAtOffset(margin, box.getHeight() - margin);
                    for (int i = start; i < Math.min(lines.size(), start + perPage); i++) {
                        out.showText(lines.get(i));
                        out.newLine();
                    }
                    out.endText();
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            pdf.save(bytes);
            return bytes.toByteArray();
        } catch (Exception e) {
            throw new ApiException(500, "Can't write the PDF: " + e.getMessage(), e);
        }
    }

    /** PDF to DOCX: the text of each page, one paragraph a line, a page break between pages. */
    public byte[] b(File file) throws ApiException {
        a.requireApiKey();
        try (PDDocument pdf = PDDocument.load(file); XWPFDocument docx = new XWPFDocument()) {
            PDFTextStripper stripper = new PDFTextStripper();
            int pages = pdf.getNumberOfPages();
            for (int page = 1; page <= pages; page++) {
                stripper.setStartPage(page);
                stripper.setEndPage(page);
                String[] lines = stripper.getText(pdf).replace("\r", "").split("\n");
                for (int i = 0; i < lines.length; i++) {
                    XWPFParagraph paragraph = docx.createParagraph();
                    paragraph.createRun().setText(lines[i]);
                    if (i == lines.length - 1 && page < pages) {
                        paragraph.createRun().addBreak(BreakType.PAGE);
                    }
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            docx.write(bytes);
            return bytes.toByteArray();
        } catch (Exception e) {
            throw new ApiException(400, "Can't convert the PDF: " + e.getMessage(), e);
        }
    }

    /** Smaller PDF; quality (0..1) is the JPEG quality for page images, at least 0.1. */
    public byte[] c(File file, BigDecimal quality) throws ApiException {
        a.requireApiKey();
        float jpegQuality = Math.max(0.1f, Math.min(1f, quality.floatValue()));
        try (PDDocument pdf = PDDocument.load(file)) {
            for (PDPage page : pdf.getPages()) {
                PDResources resources = page.getResources();
                if (resources == null) continue;
                for (COSName name : resources.getXObjectNames()) {
                    PDXObject object = resources.getXObject(name);
                    if (!(object instanceof PDImageXObject)) continue;
                    PDImageXObject image = (PDImageXObject) object;
                    Bitmap bitmap = image.getImage();
                    PDImageXObject jpeg = JPEGFactory.createFromImage(pdf, bitmap, jpegQuality);
                    if (jpeg.getCOSObject().getLength() < image.getCOSObject().getLength()) {
                        resources.put(name, jpeg);
                    }
                }
            }
            for (COSObject object : pdf.getDocument().getObjects()) {
                COSBase base = object.getObject();
                if (base instanceof COSStream && ((COSStream) base).getFilters() == null) {
                    COSStream stream = (COSStream) base;
                    byte[] data;
                    try (InputStream in = stream.createInputStream()) {
                        data = IOUtils.toByteArray(in);
                    }
                    try (OutputStream out = stream.createOutputStream(COSName.FLATE_DECODE)) {
                        out.write(data);
                    }
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            pdf.save(bytes);
            return bytes.toByteArray();
        } catch (Exception e) {
            throw new ApiException(400, "Can't compress the PDF: " + e.getMessage(), e);
        }
    }

    // Characters the font has no code for become '?'.
    private static String encodable(PDType1Font font, String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String c = String.valueOf(text.charAt(i));
            try {
                font.encode(c);
                out.append(c);
            } catch (Exception e) {
                out.append('?');
            }
        }
        return out.toString();
    }

    // Breaks a paragraph into lines no wider than width, at spaces where it can.
    private static void wrap(String text, PDType1Font font, float size, float width, List<String> lines)
            throws java.io.IOException {
        String line = "";
        for (String word : text.split(" ", -1)) {
            String next = line.isEmpty() ? word : line + " " + word;
            if (font.getStringWidth(next) / 1000 * size <= width || line.isEmpty()) {
                line = next;
            } else {
                lines.add(line);
                line = word;
            }
        }
        lines.add(line);
    }
}
