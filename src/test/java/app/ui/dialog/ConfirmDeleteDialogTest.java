/*
 * Deletes an open document from the viewer. The test opens the viewer through
 * ViewDocumentActivityTest.open, checks that the file is in DocumentIndex, marks it favourite,
 * then taps Delete and confirms in the dialog. The favourite write and the delete finish off the
 * test thread, so waitFor pumps the main looper until each expected state holds before the
 * assertions run.
 */
package app.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivityTest;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import document.files.DocumentIndex;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J27: the viewer's Delete asks in ConfirmDeleteDialog; confirming removes the file, its index entry and its favourite row, and closes the viewer. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDeleteDialogTest {
    /**
     * These are layout ids written as literals instead of through R; if they stop matching the
     * viewer's views, findViewById returns null and the click throws.
     */
    private static final int BTN_FAV = 2131362026, BTN_DELETE = 2131362023;

    /**
     * Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper each round. It
     * returns quietly on timeout, so callers assert the condition again afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean indexed(String path) {
        // allFiles is read as raw objects and cast to DocFile. Matching uses the exact path
        // string, so the caller must pass the same form that getFile returns.
        for (Object docFile : DocumentIndex.allFiles) {
            if (((DocFile) docFile).getFile().equals(path)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void confirmDeletesTheFileAndClosesTheViewer() throws Exception {
        // The viewer opened here is expected to show the notes.txt built on the next line, as the
        // first assertion checks.
        ViewDocumentActivity viewer = ViewDocumentActivityTest.open(10);
        File file = new File(Environment.getExternalStorageDirectory(), "Documents/notes.txt");
        assertTrue(indexed(file.getPath()));
        viewer.findViewById(BTN_FAV).performClick();
        waitFor(() -> DocumentIndex.getFavoriteDao().getAllPaths().contains(file.getPath()));
        assertTrue(DocumentIndex.getFavoriteDao().getAllPaths().contains(file.getPath()));

        viewer.findViewById(BTN_DELETE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by the tag "ConfirmDeleteDialog", and the last assertion uses the
        // same tag to show that it was dismissed.
        ConfirmDeleteDialog dialog = (ConfirmDeleteDialog) viewer.getSupportFragmentManager().findFragmentByTag("ConfirmDeleteDialog");
        dialog.getDialog().findViewById(R.id.btnConfirm).performClick();
        waitFor(viewer::isFinishing);

        assertFalse(file.exists());
        assertFalse(indexed(file.getPath()));
        assertTrue(DocumentIndex.getFavoriteDao().getAllPaths().isEmpty());
        assertTrue(viewer.isFinishing());
        assertNull(viewer.getSupportFragmentManager().findFragmentByTag("ConfirmDeleteDialog"));
    }
}
