/*
 * Keeps the in-memory file index in static lists that the whole process shares. scanDirectory
 * walks a directory tree and passes each file whose extension belongs to a loaded type to
 * indexFile. indexFile adds the file to the all-files list and its type's list, and to the
 * favorite and recent lists when those apply. deleteFile removes a file from disk and from every
 * list, then posts path events to both stores. resetIndex clears the lists, marks loading and
 * launches a background job, and toggleFavorite flips a flag and launches its own job.
 */
package document.files;

import kotlin.text.Regex;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;
import com.google.android.gms.internal.ads.iv;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import org.greenrobot.eventbus.EventBus;

import kotlinx.coroutines.CoroutineDispatcher;

import dao.FileStore;
import dao.RecentStore;

import entities.FileEvent;
import entities.RecentFileEvent;

import app.event.FileLoadStateEvent;
import app.event.RemoveFileEvent;

import kotlin.io.FilesKt;

public final class DocumentIndex {
    /**
     * Every indexed file in scan order. FileInfoCoroutine also searches it by data path.
     */
    public static final ArrayList allFiles = new ArrayList();

    /**
     * Files whose daysSinceModified fell between 0 and 30 when they were indexed.
     */
    public static final ArrayList recentFiles = new ArrayList();

    /**
     * This is the same list object as DocTypes.ALL_TYPES, so clearing or adding to a type's files
     * here changes those shared DocType objects.
     */
    public static final ArrayList docTypes = DocTypes.ALL_TYPES;

    public static ArrayList trashFiles = new ArrayList();

    /**
     * indexFile checks paths against this list to set the favorite flag, so it must be filled
     * before a scan for the flags to come out right.
     */
    public static ArrayList favoritePaths = new ArrayList();

    public static ArrayList archivedFilesLMa = new ArrayList();

    static {
        new MutableLiveData();
    }

    /**
     * While this is 1, resetIndex returns at once. resetIndex also posts the value in
     * FileLoadStateEvent.
     */
    public static int loadState;

    /**
     * deleteFile posts to this store and to recentDao, so both must be assigned before any
     * deletion.
     */
    public static FileStore favoriteDao;

    public static RecentStore recentDao;

    /** Holds the state whether the scan is currently running. */
    public static boolean scanning;

    /** Holds the Job for the scan. */
    public static Job scanJob;

    public static final ArrayList favoritesLv = new ArrayList();

    public static final ArrayList deletedFiles = new ArrayList();

    /**
     * Matched with find against the full path, so any directory whose path contains a match is
     * skipped along with its whole subtree. The unescaped dot matches any character.
     */
    public static final Regex trashPattern = new Regex(".Trash");

    /**
     * Also matched with find against the full path, so a match in a parent directory name counts
     * as well.
     */
    public static final Regex scanPattern = new Regex("Sc_");

    /**
     * Each call appends without checking for duplicates, so indexing the same file twice lists it
     * twice. For example, a file modified 10 days ago whose path is in favoritePaths lands in
     * favoritesLv, allFiles, its type's list and recentFiles.
     */
    public static void indexFile(File fxfile, DocType docType) {
        String path  = fxfile.getPath();
        String name = fxfile.getName();
        long fxmodified = fxfile.lastModified();
        long modified  = fxfile.lastModified();
        Integer cid    = docType.getIconFileId();
        boolean fav = favoritePaths.contains(fxfile.getPath());
        int type = docType.getId();
        Integer days = daysSinceModified(fxfile);
        DocFile docFile = new DocFile(path, name, fxmodified, modified, cid,
                fav, type, false, days, 32064);

        if (docFile.isFavorite()) {
            favoritesLv.add(docFile);
        }
        allFiles.add(docFile);
        docType.getFiles().add(docFile);
        int daysModified = daysSinceModified(fxfile);
        // Keeps 0 to 30 days. A modification time in the future gives a negative count and is left
        // out.
        if (daysModified >= 0 && daysModified < 31) {
            recentFiles.add(docFile);
        }
    }

    /**
     * Within the same year the result is the difference in day-of-year: today day 40 and modified
     * on day 10 gives 30. Across a year boundary it adds the days left in the modified year to
     * today's day-of-year plus 366 for each whole year in between, and getMaximum always returns
     * 366, so modified on day 360 and today day 5 of the next year gives 366 - 360 + 5 = 11.
     */
    public static int daysSinceModified(File fxfile) {
        Calendar now = Calendar.getInstance();
        Calendar modified = Calendar.getInstance();
        modified.setTimeInMillis(fxfile.lastModified());
        if (now.get(Calendar.YEAR) == modified.get(Calendar.YEAR)) {
            return now.get(Calendar.DAY_OF_YEAR) - modified.get(Calendar.DAY_OF_YEAR);
        } else {
            int v1 = modified.getMaximum(Calendar.DAY_OF_YEAR) -
                    modified.get(Calendar.DAY_OF_YEAR);
            int v2 = now.get(Calendar.DAY_OF_YEAR);
            int yearsBetween = now.get(Calendar.YEAR) - modified.get(Calendar.YEAR) - 1;
            return v1 + v2 + yearsBetween * modified.getMaximum(Calendar.DAY_OF_YEAR);
        }
    }

    public static FileStore getFavoriteDao() {
        FileStore fav = DocumentIndex.favoriteDao;
        return fav;
    }

    public static RecentStore getRecentDao() {
        return recentDao;
    }

    /**
     * Walks the tree depth-first. A null listing (the path is unreadable or not a directory) or an
     * empty one ends this level.
     */
    public static void scanDirectory(File parent) {
        File[] listFiles = parent.listFiles();

        if (listFiles == null || listFiles.length == 0) {
            return;
        }

        for (File current : listFiles) {
            if (current.isDirectory()) {
                String dirName = current.getPath();
                if (!trashPattern.toPattern().matcher(dirName).find()) {
                    scanDirectory(current);
                }
            } else {
                Log.d("hahahaha", "queryAllFile: " + current.getPath());
                // Every loaded type whose extension list contains the lowercased extension indexes
                // the file, so a file that matches two loaded types is indexed once for each.
                // "Report.PDF" becomes "pdf" and matches the PDF type.
                for (Object item : docTypes) {
                    DocType type = (DocType) item;
                    if (!type.isLoad()) {
                        continue;
                    }
                    String extension = FilesKt.
                        getExtension(current).toLowerCase(Locale.ROOT);

                    if (type.getExtensionFile().
                                       contains(extension)) {
                        // Id 6 is DocTypes.IMAGE.
                        if (type.getId() == 6) {
                            // images are only indexed when their path matches the scan pattern
                            if (scanPattern.toPattern().matcher(current.
                                    getPath()).find()) {
                                indexFile(current, type);
                            }
                        } else {
                            indexFile(current, type);
                        }
                    }
                }
            }
        }
    }

    /**
     * The lists and both stores are updated whether or not the file existed on disk, unless an
     * existing file could not be deleted, in which case nothing changes.
     * ArrayList.remove(Object) removes only the first equal entry from each list. postEvent
     * decides whether subscribers get a RemoveFileEvent.
     */
    public static void deleteFile(DocFile docFile,
            boolean postEvent) {
        File rfile = new File(docFile.getPath());
        if (rfile.exists() && !rfile.delete()) {
            return;
        }
        allFiles.remove(docFile);
        for (Object item : docTypes) {
            ((DocType) item).getFiles().remove(docFile);
        }

        favoritesLv.remove(docFile);
        deletedFiles.remove(docFile);
        recentFiles.remove(docFile);
        getFavoriteDao().delete(new FileEvent(docFile.getPath()));
        getRecentDao().delete(new RecentFileEvent(docFile.getPath()));
        if (postEvent) {
            EventBus.getDefault().post(new RemoveFileEvent(docFile));
        }
    }

    /**
     * State is set to 1 and the lists are cleared before the event is posted, so subscribers see
     * empty lists together with state 1. favoritePaths and archivedFilesLMa are not cleared.
     */
    public static void resetIndex() {
        if (loadState == 1) {
            return;
        }
        loadState = 1;

        for (Object item : docTypes) {
            ((DocType) item).getFiles().clear();
        }

        allFiles.clear();
        deletedFiles.clear();
        favoritesLv.clear();
        trashFiles.clear();
        recentFiles.clear();

        EventBus.getDefault().post(new FileLoadStateEvent(loadState));
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new iv(2, null, 1));
    }

    /**
     * Only the in-memory flag changes here. favoritesLv is not touched, and the launched
     * DocFileCoroutine runs on an IO scope.
     */
    public static void toggleFavorite(DocFile docFile) {

        docFile.setFavorite(!docFile.isFavorite());
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new DocFileCoroutine(docFile, null, 0));

    }

    /**
     * Cancels the job if one is set, and clears scanning in every case. scanJob itself is not set
     * back to null.
     */
    public static void cancelScan() {
        Job job = DocumentIndex.scanJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        scanning = false;
    }
}
