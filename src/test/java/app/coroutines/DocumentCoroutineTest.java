/*
 * Runs DocumentCoroutine's cases directly, each to completion with runBlocking. Case 10 filters
 * and sorts the shared DocumentIndex lists into a SortViewModel; case 17 renames a file across the
 * favourite and recent tables, the deleted-files list and an EventBus event. The index lists and
 * DAOs are static, so each test fills them itself and tearDown empties them, unregisters the
 * subscriber and closes the database so nothing reaches the next test.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.room.Room;

import app.event.UpdateModifyDocFileEvent;
import app.model.FileFilter2;
import app.model.SortOrder;
import app.model.SortType;
import app.sort.SortViewModel;

import com.zalvifen.fileviewer.documentreader.data.database.AppDatabase;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import document.files.DocTypes;
import document.files.DocumentIndex;

import entities.FileEvent;
import entities.RecentFileEvent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentCoroutineTest {
    /**
     * Only the rename test opens a database; it stays null elsewhere, hence the check in tearDown.
     */
    private AppDatabase database;
    /**
     * Read right after runBlocking; with the default posting thread mode the event arrives on the
     * thread that posted it.
     */
    private UpdateModifyDocFileEvent received;

    /**
     * All paths share one folder; type is 3 and the time is used for both timestamps.
     */
    private static DocFile doc(String name, long time) {
        return new DocFile("/sdcard/Documents/" + name, name, time, time, null, false, 3, false, null, 0);
    }

    private static List<String> names(ArrayList<DocFile> files) {
        List<String> result = new ArrayList<>();
        for (DocFile file : files) {
            result.add(file.getName());
        }
        return result;
    }

    @Subscribe
    public void onModified(UpdateModifyDocFileEvent event) {
        received = event;
    }

    @After
    public void tearDown() {
        DocumentIndex.allFiles.clear();
        DocTypes.PDF.getFiles().clear();
        DocumentIndex.deletedFiles.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (database != null) {
            database.close();
        }
    }

    /** Home filter (HomeFragment's reload launches case 10): keeps names containing the text, any case, in name order. */
    @Test
    public void homeFilterKeepsMatchingNamesInNameOrder() throws Exception {
        // "rEp" matches "report_final.docx" and "Q3_Report.pdf" in any case but not "notes.txt" or
        // "summary.pdf"; in ascending name order Q3 comes first.
        DocFile report = doc("report_final.docx", 3000);
        DocFile q3 = doc("Q3_Report.pdf", 1000);
        DocFile summary = doc("summary.pdf", 2000);
        DocumentIndex.allFiles.add(report);
        DocumentIndex.allFiles.add(doc("notes.txt", 4000));
        DocumentIndex.allFiles.add(q3);
        DocumentIndex.allFiles.add(summary);
        // The PDF list is filtered on its own: summary fails the query, so only Q3 remains.
        DocTypes.PDF.getFiles().add(summary);
        DocTypes.PDF.getFiles().add(q3);
        SortViewModel viewModel = new SortViewModel();
        FileFilter2 filter = new FileFilter2(SortOrder.ASC, SortType.FILE_NAME, "rEp");

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new DocumentCoroutine(viewModel, filter, null, 10));

        assertEquals(List.of("Q3_Report.pdf", "report_final.docx"), names(viewModel.allFiles));
        assertEquals(List.of("Q3_Report.pdf"), names(viewModel.pdfFiles));
        assertSame(filter, viewModel.filter);
    }

    /** An empty query copies every list and the time sort puts the newest first. */
    @Test
    public void emptyQueryKeepsAllFilesNewestFirst() throws Exception {
        // Added out of time order so the result shows the sort, not insertion order.
        DocumentIndex.allFiles.add(doc("a.pdf", 1000));
        DocumentIndex.allFiles.add(doc("c.pdf", 3000));
        DocumentIndex.allFiles.add(doc("b.pdf", 2000));
        SortViewModel viewModel = new SortViewModel();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new DocumentCoroutine(viewModel, new FileFilter2(SortOrder.DES, SortType.TIME, ""), null, 10));

        assertEquals(List.of("c.pdf", "b.pdf", "a.pdf"), names(viewModel.allFiles));
    }

    /** Rename (RenameClickListener2 launches case 17): the stores and the recent list follow the new path. */
    @Test
    public void renameMovesFavoriteAndRecentToTheNewPath() throws Exception {
        // Main-thread queries are allowed because the DAOs are called on the test thread.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "file_app.db")
                .allowMainThreadQueries().build();
        DocumentIndex.favoriteDao = database.getFavoriteDao();
        DocumentIndex.recentDao = database.getRecentDao();
        DocFile other = doc("other.pdf", 5000);
        DocFile renamed = doc("old.pdf", 1000);
        String oldPath = renamed.getPath();
        DocumentIndex.favoriteDao.insert(new FileEvent(oldPath, 7000));
        DocumentIndex.recentDao.insert(new RecentFileEvent(oldPath, 8000));
        // The renamed file is added second; the index-0 check below shows where it ends up.
        DocumentIndex.deletedFiles.add(other);
        DocumentIndex.deletedFiles.add(renamed);
        EventBus.getDefault().register(this);
        File target = new File("/sdcard/Documents/new.pdf");

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new DocumentCoroutine(renamed, target, null, 17));

        // One favourite and one recent row remain, both at the new path: the old rows are
        // replaced, not duplicated.
        assertEquals(List.of(target.getPath()), DocumentIndex.favoriteDao.getAllPaths());
        List<RecentFileEvent> recents = DocumentIndex.recentDao.getAll();
        assertEquals(1, recents.size());
        assertEquals(target.getPath(), recents.get(0).path);
        assertSame(renamed, DocumentIndex.deletedFiles.get(0));
        // The DocFile itself is updated in place, so its name follows the target.
        assertEquals("new.pdf", renamed.getName());
        // The event carries the same DocFile plus the old path, so subscribers can match the entry
        // they held before.
        assertSame(renamed, received.docFile);
        assertEquals(oldPath, received.oldFile.getPath());
    }
}
