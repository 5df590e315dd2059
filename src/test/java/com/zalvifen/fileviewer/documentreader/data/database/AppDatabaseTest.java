/*
 * Checks that a favourite and a recent entry written through one Room database instance are read
 * back by a new instance on the same file. It then checks that a fresh document scan rebuilds
 * DocumentIndex's lists from those tables. open() puts the DAOs into DocumentIndex's static
 * fields, so it must run before scan() and before toggleFavorite. scan() and waitFor() poll,
 * because the index reaches its loaded state and the favourite row appears only after the calls
 * return.
 */
package com.zalvifen.fileviewer.documentreader.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import androidx.room.Room;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import document.files.DocumentIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
    /**
     * allowMainThreadQueries lets the test query the DAOs directly on its own thread. Using the
     * same file name makes the second call reopen the data that the first instance wrote.
     */
    private static AppDatabase open() {
        // Built as ServiceFactory builds it.
        AppDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "file_app.db")
                .allowMainThreadQueries().build();
        DocumentIndex.favoriteDao = database.getFavoriteDao();
        DocumentIndex.recentDao = database.getRecentDao();
        return database;
    }

    private static void scan() throws InterruptedException {
        // Resetting loadState first makes the wait below see this scan finish, not a finished
        // state left by an earlier scan; 2 is the state the loop waits for.
        DocumentIndex.loadState = 0;
        DocumentIndex.resetIndex();
        // Up to 200 waits of 50 ms, about ten seconds, before the assert reports a scan that never
        // reached state 2.
        for (int i = 0; i < 200 && DocumentIndex.loadState != 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(2, DocumentIndex.loadState);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void favouriteAndRecentSurviveANewDatabaseInstance() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Documents/kept.pdf");
        file.getParentFile().mkdirs();
        // Two empty files, one in Documents and one at the storage root, so the scan lists more
        // than the file that becomes the favourite.
        new FileOutputStream(file).close();
        File other = new File(Environment.getExternalStorageDirectory(), "other.docx");
        new FileOutputStream(other).close();

        AppDatabase first = open();
        scan();
        DocFile docFile = null;
        // Picks the indexed entry by path; docFile stays null if the scan did not list the file.
        for (Object item : DocumentIndex.allFiles) {
            if (((DocFile) item).getPath().equals(file.getPath())) {
                docFile = (DocFile) item;
            }
        }
        DocumentIndex.toggleFavorite(docFile);
        // toggleFavorite returns before the row can be relied on, so the table is polled until
        // exactly one path is stored.
        waitFor(() -> first.getFavoriteDao().getAllPaths().size() == 1);
        // The coroutine body runs here on the test thread; the recent-table check on the second
        // instance is what it must leave behind.
        new document.files.DocFileCoroutine(docFile, null, 1).invokeSuspend(kotlin.Unit.INSTANCE);
        first.close();

        // The first instance is already closed, so everything the second one reads comes from the
        // database file.
        AppDatabase second = open();
        assertEquals(file.getPath(), second.getFavoriteDao().getAllPaths().get(0));
        assertEquals(file.getPath(), second.getRecentDao().getAll().get(0).path);
        scan();
        // After the second scan, the favourites list and deletedFiles each hold only the kept
        // file, rebuilt from the reopened tables.
        assertEquals(1, DocumentIndex.favoritesLv.size());
        assertEquals(file.getPath(), ((DocFile) DocumentIndex.favoritesLv.get(0)).getPath());
        assertEquals(1, DocumentIndex.deletedFiles.size());
        assertEquals(file.getPath(), ((DocFile) DocumentIndex.deletedFiles.get(0)).getPath());
        second.close();
    }
}
