/*
 * Holds the state behind a document tool screen: the chosen document or documents, search results
 * over the shared DocumentIndex lists, and operations that turn the chosen document into Word,
 * PDF, page images, text or a zip archive. Each operation marks DocumentIndex.scanning and stores
 * its background job in DocumentIndex.scanJob, so only the latest job is held there. Results come
 * back through small callback objects. ConvertedFileSaver sets outputFile and calls writeBytes, and
 * OutputFileCallback writes images or cleans up a zip. Most operations expect currentDoc to be set
 * by selectDocument first.
 */
package app.convert;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.base2.BaseViewModel;
import app.billing.PurchaseUpdateJob;
import app.coroutines.DocumentCoroutine;
import app.document.FileUtilsKt;
import app.model.PdfTool;
import app.model.ToolFile;
import detail.DocComparator;
import app.ui.dialog.ResultDispatcher;

import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.artifex.solib.k_2;
import com.artifex.sonui.editor.SOFileDatabase;
import com.google.android.gms.internal.measurement.AppContextHolder;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import document.files.DocumentIndex;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

public final class DocConvertViewModel extends BaseViewModel {
    public k_2 toolType;
    public ToolFile toolFile;
    public SOFileDatabase soFileDatabase;
    public boolean converting;
    public DocFile selectedDoc;
    /**
     * Target of the next writeBytes call; ConvertedFileSaver and exportToText set it just before
     * content is written.
     */
    public File outputFile;
    public DocFile currentDoc;
    public float originalSize;
    public boolean multiSelect;
    public final MutableLiveData convertingLive = new MutableLiveData(Boolean.FALSE);
    /**
     * Numeric document types that search keeps; while it is empty every search returns no results.
     */
    public final ArrayList filterTypes = new ArrayList();
    public String searchText = "";
    public final MutableLiveData selectedFileLive = new MutableLiveData();
    public final MutableLiveData hasDocLive = new MutableLiveData(Boolean.FALSE);
    /**
     * Search hits from DocumentIndex.deletedFiles, kept apart from resultsLive, which holds hits
     * from DocumentIndex.allFiles.
     */
    public final MutableLiveData secondaryResultsLive = new MutableLiveData(new ArrayList());
    public final MutableLiveData resultsLive = new MutableLiveData(new ArrayList());
    public ArrayList selectedDocs = new ArrayList();
    public final MutableLiveData backEvent = new MutableLiveData();

    {
        // The PDF tools read PdfBox-Android's fonts and glyph lists from the app's assets.
        PDFBoxResourceLoader.init(AppContextHolder.getContext());
    }

    /**
     * Follows the same path as the PDF_COMPRESS branch of convert but with kind 2, which
     * ConvertedFileSaver also saves as a timestamped .pdf; unlike convert it does not call
     * showLoading.
     */
    public static final void convertToPdf(DocConvertViewModel docConvertViewModel, Function1 function1) {
        boolean scanning = DocumentIndex.scanning;
        DocFile currentDoc = docConvertViewModel.currentDoc;
        ConvertedFileSaver convertedFileSaver = new ConvertedFileSaver(docConvertViewModel, function1, 2);
        DocumentIndex.scanning = true;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        DocumentIndex.scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocumentCoroutine(currentDoc, convertedFileSaver, null, 18));
    }

    /**
     * Dispatches on the tool of toolFile, so it throws if toolFile was never set. FILE_TO_PDF
     * works from the file in selectedFileLive and starts nothing when that is null. PDF_TO_WORD
     * and PDF_COMPRESS work from currentDoc and save .docx and .pdf files respectively. Other
     * tools start no job.
     */
    public final void convert(Activity activity, Function1 function1) {
        this.showLoading();
        PdfTool tool = this.getToolFile().type;
        switch (tool) {
            case FILE_TO_PDF: {
                File file = (File)this.selectedFileLive.getValue();
                if (file != null) {
                    DocumentIndex.scanning = true;
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    DocumentIndex.scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConvertTask(this, activity, file, function1, null, 0));
                }
                break;
            }
            case PDF_TO_WORD: {
                boolean scanning = DocumentIndex.scanning;
                DocFile currentDoc = this.currentDoc;
                ConvertedFileSaver convertedFileSaver = new ConvertedFileSaver(this, function1, 0);
                DocumentIndex.scanning = true;
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                DocumentIndex.scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocumentCoroutine(currentDoc, convertedFileSaver, null, 19));
                return;
            }
            case PDF_COMPRESS: {
                boolean scanning = DocumentIndex.scanning;
                DocFile currentDoc = this.currentDoc;
                ConvertedFileSaver convertedFileSaver = new ConvertedFileSaver(this, function1, 1);
                DocumentIndex.scanning = true;
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                DocumentIndex.scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocumentCoroutine(currentDoc, convertedFileSaver, null, 20));
                return;
            }
            default:
                break;
        }
    }

    public final void exportPageImages(Function1 function1) {
        this.showLoading();
        DocFile currentDoc = this.currentDoc;
        if (currentDoc != null) {
            // A fresh cache subfolder per call, named by the current time, keeps the page images
            // of each export apart from earlier ones.
            File dir = new File(AppContextHolder.getContext().getCacheDir(), String.valueOf(System.currentTimeMillis()));
            if (!dir.exists()) {
                dir.mkdir();
            }
            // Mode 1 writes the returned bitmaps as numbered PNGs here and passes this folder's
            // path, or null for no pages, to function1.
            OutputFileCallback outputFileCallback = new OutputFileCallback(function1, dir, 1);
            DocumentIndex.scanning = true;
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            DocumentIndex.scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocumentCoroutine(currentDoc, outputFileCallback, null, 16));
        } else {
            // Without a document the callback gets null, the same value as an export that produced
            // no pages.
            this.hideLoading();
            function1.invoke(null);
        }
    }

    public final void exportToText(Function1 function1) {
        this.showLoading();
        String path = AppContextHolder.getContext().getFilesDir().getAbsolutePath();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        String name = System.currentTimeMillis() + ".txt";
        // outputFile is replaced even when no document is selected and nothing will be written.
        this.outputFile = file = new File(file, name);
        DocFile currentDoc = this.currentDoc;
        if (currentDoc != null) {
            ResultDispatcher resultDispatcher = new ResultDispatcher(7, function1);
            DocumentIndex.scanning = true;
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            DocumentIndex.scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseUpdateJob(currentDoc, file, resultDispatcher, null));
        } else {
            // With no document, no job starts and the caller gets FALSE at once.
            this.hideLoading();
            function1.invoke(Boolean.FALSE);
        }
    }

    /**
     * A file matches when its type equals an entry of filterTypes and its name contains text
     * (case-sensitive). A file is added once for each matching entry, so a type listed twice in
     * filterTypes adds it twice.
     */
    public final void search(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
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
                if (docFile.getIdType() != type || !StringsKt.contains(docFile.getName(), text, false)) continue;
                arrayList.add(docFile);
            }
        }
        iterator = deletedFiles.iterator();
        while (iterator.hasNext()) {
            DocFile docFile = (DocFile)iterator.next();
            Iterator iterator2 = this.filterTypes.iterator();
            while (iterator2.hasNext()) {
                int type = ((Number)iterator2.next()).intValue();
                if (docFile.getIdType() != type || !StringsKt.contains(docFile.getName(), text, false)) continue;
                arrayList2.add(docFile);
            }
        }
        // The allFiles hits are ordered with DocComparator(22) when there are two or more.
        if (arrayList.size() > 1) {
            CollectionsKt.sortWith(arrayList, new DocComparator(22));
        }
        if (arrayList2.size() > 1) {
            CollectionsKt.sortWith(arrayList2, new DocComparator(23));
        }
        this.searchText = text;
        // Both lists are built fresh on each call, so result lists that observers received earlier
        // are not changed.
        this.secondaryResultsLive.setValue(arrayList2);
        this.resultsLive.setValue(arrayList);
    }

    /**
     * Never returns null: an unset toolFile ends in a throw.
     */
    public final ToolFile getToolFile() {
        ToolFile toolFile = this.toolFile;
        if (toolFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolFile");
            throw null;
        }
        return toolFile;
    }

    /**
     * Ends a tool run on screen: converting is cleared and the loading state hidden.
     */
    public final void resetState() {
        this.converting = false;
        this.hideLoading();
    }

    /**
     * Stops the running tool job, as the progress dialog's close and the tool screen's end ask.
     */
    public final void cancelConvert() {
        DocumentIndex.cancelScan();
        this.hideLoading();
    }

    /**
     * A document that FileUtilsKt flags as broken leaves all selection state untouched. The
     * flag itself goes to function1, so true means the selection was refused.
     */
    public final void selectDocument(DocFile docFile, Function1 function1) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        boolean bl = FileUtilsKt.isBrokenDocument(docFile, "");
        if (!bl) {
            docFile.setSelected(true);
            // Other entries are gathered first and deselected in a second pass, leaving docFile as
            // the only selected entry across deletedFiles and allFiles.
            ArrayList others = new ArrayList();
            Iterator iterator = DocumentIndex.deletedFiles.iterator();
            while (iterator.hasNext()) {
                DocFile other = (DocFile)iterator.next();
                if (Intrinsics.areEqual(other, docFile)) continue;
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
                if (Intrinsics.areEqual(other, docFile)) continue;
                others.add(other);
            }
            iterator = others.iterator();
            while (iterator.hasNext()) {
                ((DocFile)iterator.next()).setSelected(false);
            }
            File file = new File(docFile.getFile());
            this.currentDoc = docFile;
            this.selectedFileLive.setValue(file);
            // The size is read from the file on disk at selection time, through
            // FileUtilsKt.getFileSizeMb.
            this.originalSize = FileUtilsKt.getFileSizeMb(file);
            Boolean hasDoc = this.currentDoc == null ? Boolean.FALSE : Boolean.TRUE;
            this.hasDocLive.setValue(hasDoc);
        }
        function1.invoke(bl);
    }

    /**
     * hasDocLive becomes true for a non-empty list and false for an empty one; the given list is
     * kept by reference.
     */
    public final void setSelectedDocs(ArrayList arrayList) {
        if (this.selectedDocs != arrayList) {
            this.selectedDocs.clear();
        }
        this.selectedDocs = arrayList;
        this.hasDocLive.setValue(arrayList.size() > 0);
    }

    /**
     * When selectedDoc is set, the single file in selectedFileLive is zipped. Otherwise every
     * entry of selectedDocs is turned into a File from its path.
     */
    public final void zipFiles(Function1 function1) {
        this.showLoading();
        ArrayList files = new ArrayList();
        if (this.selectedDoc != null) {
            Object selected = this.selectedFileLive.getValue();
            Intrinsics.checkNotNull(selected);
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
                    CollectionsKt.throwIndexOverflow();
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
        Ref.BooleanRef flag = new Ref.BooleanRef();
        flag.element = true;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        DocumentIndex.scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConvertTask(files, zipFile, flag, outputFileCallback, null));
    }

    /**
     * Requires outputFile to be set beforehand. Null bytes report FALSE without touching the file.
     * Otherwise the bytes are written, TRUE is reported and the stream is closed. A throwable from
     * writing is passed with the stream to b_2.f and then rethrown unchecked.
     */
    public final void writeBytes(byte[] bytes, Function1 function1) {
        try {
            if (bytes != null) {
                FileOutputStream stream = new FileOutputStream(this.outputFile);
                try {
                    stream.write(bytes);
                    // TRUE is delivered before close, so the callback runs while the stream is
                    // still open.
                    function1.invoke(Boolean.TRUE);
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } finally {
                        CloseableKt.closeFinally(stream, throwable);
                    }
                }
                stream.close();
                return;
            }
            function1.invoke(Boolean.FALSE);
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
