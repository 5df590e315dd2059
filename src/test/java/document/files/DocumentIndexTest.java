/*
 * Checks that DocumentIndex's background scan of external storage sorts files into the per-type
 * lists, the full list and the recent list, and that deleteFile removes a file everywhere. setUp
 * points the index's static DAOs at a fresh Room database and resets its load state. make writes
 * one-byte files with a chosen age, and scan starts a rescan and waits until the load state
 * reaches 2. Each test makes its files before calling scan so the scan finds them.
 */
package document.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import androidx.room.Room;

import com.zalvifen.fileviewer.documentreader.data.database.AppDatabase;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentIndexTest {
    private AppDatabase database;
    private File root;

    @Before
    public void setUp() {
        // Main-thread queries are allowed because the DAOs are called directly from the test
        // thread.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "file_app.db")
                .allowMainThreadQueries().build();
        DocumentIndex.favoriteDao = database.getFavoriteDao();
        DocumentIndex.recentDao = database.getRecentDao();
        // The static state outlives a single test, so it is set back to 0 before each one.
        DocumentIndex.loadState = 0;
        root = Environment.getExternalStorageDirectory();
    }

    @After
    public void tearDown() {
        // Closed after each test so the next setUp opens its own connection.
        database.close();
    }

    private File make(String path, long ageDays) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        // Age is counted back from now in days of 86,400,000 ms; 60 days puts the time
        // 5,184,000,000 ms in the past.
        file.setLastModified(System.currentTimeMillis() - ageDays * 86_400_000L);
        return file;
    }

    private static void scan() throws InterruptedException {
        DocumentIndex.resetIndex();
        // Polls up to 200 times at 50 ms, about ten seconds, then fails if the scan has not
        // reached state 2.
        for (int i = 0; i < 200 && DocumentIndex.loadState != 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(2, DocumentIndex.loadState);
    }

    /**
     * Turns DocFile items into paths so a failing assertion can print them.
     */
    private static ArrayList<String> paths(ArrayList<?> files) {
        ArrayList<String> result = new ArrayList<>();
        for (Object item : files) {
            result.add(((DocFile) item).getPath());
        }
        return result;
    }

    @Test
    public void scanFindsEachFileByItsType() throws Exception {
        // The upper-case extension checks that type matching ignores case.
        File pdf = make("Download/report.PDF", 1);
        File word = make("Documents/letter.docx", 1);
        File sheet = make("Documents/table.xlsx", 1);
        File slides = make("talk.pptx", 1);
        File text = make("notes/a.txt", 1);
        // This image is indexed while Pictures/photo.png in the next test is not; both are .png
        // files in Pictures, so only the file name differs.
        File snap = make("Pictures/Sc_1.png", 1);
        scan();
        assertEquals(paths(DocTypes.PDF.getFiles()).toString(), 1, DocTypes.PDF.getFiles().size());
        assertTrue(paths(DocTypes.PDF.getFiles()).contains(pdf.getPath()));
        assertTrue(paths(DocTypes.WORD.getFiles()).contains(word.getPath()));
        assertTrue(paths(DocTypes.SPREADSHEET.getFiles()).contains(sheet.getPath()));
        assertTrue(paths(DocTypes.PRESENTATION.getFiles()).contains(slides.getPath()));
        assertTrue(paths(DocTypes.TEXT.getFiles()).contains(text.getPath()));
        assertTrue(paths(DocTypes.IMAGE.getFiles()).contains(snap.getPath()));
        assertEquals(6, DocumentIndex.allFiles.size());
    }

    @Test
    public void scanSkipsTrashOtherImagesAndUnknownTypes() throws Exception {
        // A trash folder, an image without the Sc_ name and an .mp3 are all left out of every
        // list.
        make(".Trash-1000/old.pdf", 1);
        make("Pictures/photo.png", 1);
        make("music/song.mp3", 1);
        File old = make("old.pdf", 60);
        scan();
        assertEquals(paths(DocumentIndex.allFiles).toString(), 1, DocumentIndex.allFiles.size());
        assertEquals(old.getPath(), ((DocFile) DocumentIndex.allFiles.get(0)).getPath());
        assertTrue(DocTypes.IMAGE.getFiles().isEmpty());
        // Modified 60 days ago: indexed, but not among the recently modified files.
        assertTrue(DocumentIndex.recentFiles.isEmpty());
    }

    @Test
    public void deleteFileRemovesTheFileFromDiskListsAndStores() throws Exception {
        File pdf = make("a.pdf", 1);
        // A favorite row saved before the scan makes the scanned DocFile come back marked as a
        // favorite.
        database.getFavoriteDao().insert(new entities.FileEvent(pdf.getPath(), 5L));
        scan();
        DocFile docFile = (DocFile) DocumentIndex.allFiles.get(0);
        assertTrue(docFile.isFavorite());
        // Deletion is checked on disk, in the full list, in the PDF list, in the favorites list
        // and in the stored favorite paths.
        DocumentIndex.deleteFile(docFile, false);
        assertFalse(pdf.exists());
        assertTrue(DocumentIndex.allFiles.isEmpty());
        assertTrue(DocTypes.PDF.getFiles().isEmpty());
        assertTrue(DocumentIndex.favoritesLv.isEmpty());
        assertTrue(database.getFavoriteDao().getAllPaths().isEmpty());
    }
}
