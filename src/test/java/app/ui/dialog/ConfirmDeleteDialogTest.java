package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.data.database.AppDatabase;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import document.files.DocumentIndex;

import entities.FileEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J27: deleting one file through ConfirmDeleteDialog removes the file, its index entry and its favourite row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDeleteDialogTest {
    /** The host of the dialog, told which file went. */
    public static final class Host extends AppCompatActivity implements FileActionCallback {
        final ArrayList<DocFile> changed = new ArrayList<>();

        @Override
        public void onFileChanged(DocFile docFile) {
            changed.add(docFile);
        }
    }

    private AppDatabase database;

    @Before
    public void setUp() {
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "file_app.db")
                .allowMainThreadQueries().build();
        DocumentIndex.favoriteDao = database.getFavoriteDao();
        DocumentIndex.recentDao = database.getRecentDao();
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void confirmDeletesTheFileAndTellsTheHost() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Documents/report.pdf");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        DocFile docFile = new DocFile(file.getPath(), file.getName(), file.lastModified(), file.lastModified(), null, true, 3, false, null, 0);
        DocumentIndex.allFiles.add(docFile);
        database.getFavoriteDao().insert(new FileEvent(file.getPath(), 1L));

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ConfirmDeleteDialog dialog = new ConfirmDeleteDialog();
        Bundle args = new Bundle();
        args.putParcelable("arg_doc_file", docFile);
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "delete");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getDialog().findViewById(R.id.btnConfirm).performClick();
        for (int i = 0; i < 100 && !host.changed.contains(docFile); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(file.exists());
        assertFalse(DocumentIndex.allFiles.contains(docFile));
        assertTrue(database.getFavoriteDao().getAllPaths().isEmpty());
        assertEquals(1, host.changed.size());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("delete"));
    }
}
