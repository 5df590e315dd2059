/*
 * Holds the state behind a document tool screen: the chosen document or documents, search results
 * over the shared DocumentIndex lists, and operations that turn the chosen document into Word,
 * PDF, page images, text or a zip archive. Each operation marks DocumentIndex.scanning and stores
 * its background job in DocumentIndex.scanJob, so only the latest job is held there. Results come
 * back through small callback objects. ConvertedFileSaver sets tempFile and calls writeBytes, and
 * OutputFileCallback writes images or cleans up a zip. Most operations expect currentDoc to be set
 * by selectDocument first.
 */
package app.convert;

import B9.l_2;

import C9.j_2;
import C9.o_2;

import app.base2.BaseViewModel;
import app.billing.PurchaseUpdateJob;
import app.coroutines.DocumentCoroutine;
import app.document.FileUtilsKt;
import app.model.PdfTool;
import app.model.ToolFile;
import app.sort.DocComparator;
import app.ui.dialog.ResultDispatcher;
import app.util.text.TextCompatUtils;

import J9.g_2;

import L9.E_2;
import L9.w_2;

import S9.f_2;

import android.app.Activity;
import android.os.Environment;

import androidx.lifecycle.I_2;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.artifex.solib.k_2;
import com.artifex.sonui.editor.SOFileDatabase;
import com.google.android.gms.internal.measurement.c2_2;

import document.files.DocumentIndex;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import o9.n;

import u6.b_2;

public final class DocConvertViewModel extends BaseViewModel {
    public k_2 toolType;
    public ToolFile toolFile;
    public SOFileDatabase fileDatabase;
    public boolean converting;
    public DocFile selectedDoc;
    /**
     * Target of the next writeBytes call; ConvertedFileSaver and exportToText set it just before
     * content is written.
     */
    public File tempFile;
    public DocFile currentDoc;
    public float fileSize;
    public boolean multiSelect;
    public final I_2 convertingLive = new I_2(Boolean.FALSE);
    /**
     * Numeric document types that search keeps; while it is empty every search returns no results.
     */
    public final ArrayList filterTypes = new ArrayList();
    public String searchText = "";
    public final I_2 selectedFileLive = new I_2();
    public final I_2 hasDocLive = new I_2(Boolean.FALSE);
    /**
     * Search hits from DocumentIndex.deletedFiles, kept apart from resultsLive, which holds hits
     * from DocumentIndex.allFiles.
     */
    public final I_2 secondaryResultsLive = new I_2(new ArrayList());
    public final I_2 resultsLive = new I_2(new ArrayList());
    public ArrayList selectedDocs = new ArrayList();

    /**
     * Follows the same path as the PDF_COMPRESS branch of convert but with kind 2, which
     * ConvertedFileSaver also saves as a timestamped .pdf; unlike convert it does not call
     * showLoading.
     */
    public static final void convertToPdf(DocConvertViewModel docConvertViewModel, l_2 function1) {
        boolean scanning = DocumentIndex.scanning;
        DocFile currentDoc = docConvertViewModel.currentDoc;
        ConvertedFileSaver convertedFileSaver = new ConvertedFileSaver(docConvertViewModel, function1, 2);
        DocumentIndex.scanning = true;
        f_2 dispatcher = E_2.a;
        DocumentIndex.scanJob = w_2.n(w_2.b(S9.e_2.c), null, new DocumentCoroutine(currentDoc, convertedFileSaver, null, 18), 3);
    }

    /**
     * Dispatches on the tool of toolFile, so it throws if toolFile was never set. FILE_TO_PDF
     * works from the file in selectedFileLive and starts nothing when that is null. PDF_TO_WORD
     * and PDF_COMPRESS work from currentDoc and save .docx and .pdf files respectively. Other
     * tools start no job.
     */
    public final void convert(Activity activity, l_2 function1) {
        this.showLoading();
        PdfTool tool = this.getToolFile().tool;
        switch (tool) {
            case FILE_TO_PDF: {
                File file = (File)this.selectedFileLive.d();
                if (file != null) {
                    DocumentIndex.scanning = true;
                    f_2 dispatcher = E_2.a;
                    DocumentIndex.scanJob = w_2.n(w_2.b(S9.e_2.c), null, new ConvertTask(this, activity, file, function1, null, 0), 3);
                }
                break;
            }
            case PDF_TO_WORD: {
                boolean scanning = DocumentIndex.scanning;
                DocFile currentDoc = this.currentDoc;
                ConvertedFileSaver convertedFileSaver = new ConvertedFileSaver(this, function1, 0);
                DocumentIndex.scanning = true;
                f_2 dispatcher = E_2.a;
                DocumentIndex.scanJob = w_2.n(w_2.b(S9.e_2.c), null, new DocumentCoroutine(currentDoc, convertedFileSaver, null, 19), 3);
                return;
            }
            case PDF_COMPRESS: {
                boolean scanning = DocumentIndex.scanning;
                DocFile currentDoc = this.currentDoc;
                ConvertedFileSaver convertedFileSaver = new ConvertedFileSaver(this, function1, 1);
                DocumentIndex.scanning = true;
                f_2 dispatcher = E_2.a;
                DocumentIndex.scanJob = w_2.n(w_2.b(S9.e_2.c), null, new DocumentCoroutine(currentDoc, convertedFileSaver, null, 20), 3);
                return;
            }
            default:
                break;
        }
    }

    public final void exportPageImages(l_2 function1) {
        this.showLoading();
        DocFile currentDoc = this.currentDoc;
        if (currentDoc != null) {
            // A fresh cache subfolder per call, named by the current time, keeps the page images
            // of each export apart from earlier ones.
            File dir = new File(c2_2.b().getCacheDir(), String.valueOf(System.currentTimeMillis()));
            if (!dir.exists()) {
                dir.mkdir();
            }
            // Mode 1 writes the returned bitmaps as numbered PNGs here and passes this folder's
            // path, or null for no pages, to function1.
            OutputFileCallback outputFileCallback = new OutputFileCallback(function1, dir, 1);
            DocumentIndex.scanning = true;
            f_2 dispatcher = E_2.a;
            DocumentIndex.scanJob = w_2.n(w_2.b(S9.e_2.c), null, new DocumentCoroutine(currentDoc, outputFileCallback, null, 16), 3);
        } else {
            // Without a document the callback gets null, the same value as an export that produced
            // no pages.
            this.hideLoading();
            function1.f(null);
        }
    }

    public final void exportToText(l_2 function1) {
        this.showLoading();
        String path = c2_2.b().getFilesDir().getAbsolutePath();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        String name = System.currentTimeMillis() + ".txt";
        // tempFile is replaced even when no document is selected and nothing will be written.
        this.tempFile = file = new File(file, name);
        DocFile currentDoc = this.currentDoc;
        if (currentDoc != null) {
            ResultDispatcher resultDispatcher = new ResultDispatcher(7, function1);
            DocumentIndex.scanning = true;
            f_2 dispatcher = E_2.a;
            DocumentIndex.scanJob = w_2.n(w_2.b(S9.e_2.c), null, new PurchaseUpdateJob(currentDoc, file, resultDispatcher, null), 3);
        } else {
            // With no document, no job starts and the caller gets FALSE at once.
            function1.f(Boolean.FALSE);
        }
    }

    /**
     * A file matches when its type equals an entry of filterTypes and the g_2.J check of its name
     * against text passes. A file is added once for each matching entry, so a type listed twice in
     * filterTypes adds it twice.
     */
    public final void search(String text) {
        j_2.f(text, "text");
        ArrayList deletedFiles = DocumentIndex.deletedFiles;
        ArrayList allFiles = DocumentIndex.allFiles;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Iterator iterator = allFiles.iterator();
        while (iterator.hasNext()) {
            DocFile docFile = (DocFile)iterator.next();
            Iterator iterator2 = this.filterTypes.iterator();
            while (iterator2.hasNext()) {
                int type = ((Number)iterator2.next()).intValue();
                if (docFile.getType() != type || !g_2.J(docFile.getName(), text)) continue;
                arrayList.add(docFile);
            }
        }
        iterator = deletedFiles.iterator();
        while (iterator.hasNext()) {
            DocFile docFile = (DocFile)iterator.next();
            Iterator iterator2 = this.filterTypes.iterator();
            while (iterator2.hasNext()) {
                int type = ((Number)iterator2.next()).intValue();
                if (docFile.getType() != type || !g_2.J(docFile.getName(), text)) continue;
                arrayList2.add(docFile);
            }
        }
        // The allFiles hits are ordered with DocComparator(22) when there are two or more.
        if (arrayList.size() > 1) {
            n.J(arrayList, new DocComparator(22));
        }
        if (deletedFiles.size() > 1) {
            n.J(deletedFiles, new DocComparator(23));
        }
        this.searchText = text;
        // Both lists are built fresh on each call, so result lists that observers received earlier
        // are not changed.
        this.secondaryResultsLive.g(arrayList2);
        this.resultsLive.g(arrayList);
    }

    /**
     * Never returns null: an unset toolFile ends in a throw.
     */
    public final ToolFile getToolFile() {
        ToolFile toolFile = this.toolFile;
        if (toolFile == null) {
            j_2.l("toolFile");
            throw null;
        }
        return toolFile;
    }

    /**
     * A document that TextCompatUtils flags as broken leaves all selection state untouched. The
     * flag itself goes to function1, so true means the selection was refused.
     */
    public final void selectDocument(DocFile docFile, l_2 function1) {
        j_2.f(docFile, "docFile");
        boolean bl = TextCompatUtils.isBrokenDocument(docFile, "");
        if (!bl) {
            docFile.setSelected(true);
            // Other entries are gathered first and deselected in a second pass, leaving docFile as
            // the only selected entry across deletedFiles and allFiles.
            ArrayList others = new ArrayList();
            Iterator iterator = DocumentIndex.deletedFiles.iterator();
            while (iterator.hasNext()) {
                DocFile other = (DocFile)iterator.next();
                if (j_2.a(other, docFile)) continue;
                others.add(other);
            }
            iterator = others.iterator();
            while (iterator.hasNext()) {
                ((DocFile)iterator.next()).setSelected(false);
            }
            others = new ArrayList();
            iterator = DocumentIndex.allFiles.iterator();
            while (iterator.hasNext()) {
                DocFile other = (DocFile)iterator.next();
                if (j_2.a(other, docFile)) continue;
                others.add(other);
            }
            iterator = others.iterator();
            while (iterator.hasNext()) {
                ((DocFile)iterator.next()).setSelected(false);
            }
            File file = new File(docFile.getFile());
            this.currentDoc = docFile;
            this.selectedFileLive.g(file);
            // The size is read from the file on disk at selection time, through
            // FileUtilsKt.getFileSizeMb.
            this.fileSize = FileUtilsKt.getFileSizeMb(file);
            Boolean hasDoc = this.currentDoc == null ? Boolean.FALSE : Boolean.TRUE;
            this.hasDocLive.g(hasDoc);
        }
        function1.f(bl);
    }

    /**
     * hasDocLive becomes true for a non-empty list and false for an empty one; the given list is
     * kept by reference.
     */
    public final void setSelectedDocs(ArrayList arrayList) {
        this.selectedDocs.clear();
        this.selectedDocs = arrayList;
        this.hasDocLive.g(arrayList.size() > 0);
    }

    /**
     * When selectedDoc is set, the single file in selectedFileLive is zipped. Otherwise every
     * entry of selectedDocs is turned into a File from its path.
     */
    public final void zipFiles(l_2 function1) {
        this.showLoading();
        ArrayList files = new ArrayList();
        if (this.selectedDoc != null) {
            Object selected = this.selectedFileLive.d();
            j_2.c(selected);
            files.add(selected);
        } else {
            ArrayList docs = this.selectedDocs;
            int size = docs.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object doc = docs.get(position);
                position++;
                int next = index + 1;
                // index overflow guard
                if (index < 0) {
                    o9.j_2.H();
                    throw null;
                }
                files.add(new File(((DocFile)doc).getFile()));
                index = next;
            }
        }
        // Archives go to 43Converted/ZipFiles under external storage. A writable non-directory
        // already at that path is deleted and replaced by a directory.
        File dir = new File(Environment.getExternalStorageDirectory(), "43Converted/ZipFiles");
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (!dir.isDirectory() && dir.canWrite()) {
            dir.delete();
            dir.mkdirs();
        }
        File zipFile = new File(dir, System.currentTimeMillis() + ".zip");
        // Mode 0 forwards the job's Boolean to function1 and deletes this zip when it is false, so
        // a failed run leaves no archive behind.
        OutputFileCallback outputFileCallback = new OutputFileCallback(function1, zipFile, 0);
        DocumentIndex.scanning = true;
        o_2 flag = new o_2();
        flag.a = true;
        f_2 dispatcher = E_2.a;
        DocumentIndex.scanJob = w_2.n(w_2.b(S9.e_2.c), null, new ConvertTask(files, zipFile, flag, outputFileCallback, null), 3);
    }

    /**
     * Requires tempFile to be set beforehand. Null bytes report FALSE without touching the file.
     * Otherwise the bytes are written, TRUE is reported and the stream is closed. A throwable from
     * writing is passed with the stream to b_2.f and then rethrown unchecked.
     */
    public final void writeBytes(byte[] bytes, l_2 function1) {
        try {
            if (bytes != null) {
                FileOutputStream stream = new FileOutputStream(this.tempFile);
                try {
                    stream.write(bytes);
                    // TRUE is delivered before close, so the callback runs while the stream is
                    // still open.
                    function1.f(Boolean.TRUE);
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } finally {
                        b_2.f(stream, throwable);
                    }
                }
                stream.close();
                return;
            }
            function1.f(Boolean.FALSE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the original Throwable propagates as it is,
        // whether checked or not.
        throw (T) thrown;
    }
}
