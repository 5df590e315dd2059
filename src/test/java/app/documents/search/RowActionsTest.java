/*
 * Robolectric tests of one document row on the home screen's Files tab. Each test seeds files
 * through LaunchApp, then openFilesTab() starts the home activity, selects pager page 1 and waits
 * for rows; row(name) finds a row's binding by its title, and rowMenu with choose drive the row's
 * popup menu. Results are checked on disk, in DocumentIndex's favourite DAO and lists, in dialogs
 * found by tag in the fragment's child manager, and in the adapter. tearDown destroys the last
 * controller so no activity is left running into the next test.
 */
package app.documents.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemFileBinding;
import app.ui.binding.MainPagerBinding;
import app.ui.binding.SearchFragmentBinding;

import com.zalvifen.fileviewer.documentreader.LaunchApp;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;

import document.files.DocumentIndex;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A document row of the Files tab (DocumentSearchFragment): star, select and delete, and the row menu's Rename, Share, Delete and Information. */
@RunWith(RobolectricTestRunner.class)
public class RowActionsTest {
    /**
     * Kept so tearDown, and the restart in favouriteKeepsItsTimeOverARestart, can take the
     * activity through pause, stop and destroy.
     */
    private ActivityController<MainDocumentActivity> controller;
    /**
     * Reassigned by every openFilesTab call, so after a restart it is the new activity's fragment.
     */
    private DocumentSearchFragment files;

    /**
     * Polls up to 200 times with 25 ms sleeps (about 5 s), draining the main looper after each so
     * posted results reach the views. It does not fail on timeout; the caller's assertions report
     * that. The last idle runs anything posted after the final check.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home screen as a user reaches it, on the Files tab. */
    private void openFilesTab() throws Exception {
        // Overwrites controller, so tearDown destroys only the latest activity; the restart test
        // destroys the first one itself before calling this again.
        controller = LaunchApp.home();
        MainDocumentActivity activity = controller.get();
        ((MainPagerBinding) activity.getBinding()).pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        files = (DocumentSearchFragment) activity.arrayTabFragment.get(1);
        // Returns once the list has at least one child, or when waitFor gives up.
        waitFor(() -> list().getChildCount() > 0);
    }

    private RecyclerView list() {
        return ((SearchFragmentBinding) files.requireBinding()).rvDocs;
    }

    /**
     * Returns the binding of the laid-out row whose titleText equals name exactly, or null; only
     * attached children are searched, so a row outside the 1920-pixel layout would also give null.
     */
    private ItemFileBinding row(String name) {
        RecyclerView list = list();
        // Measuring and laying out on every call makes the children reflect the adapter's latest
        // data before their titles are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The cast expects every child holder to be a DocListAdapter.Holder; any other row
            // type would throw ClassCastException.
            ItemFileBinding binding = ((app.docs.DocListAdapter.Holder) list.getChildViewHolder(list.getChildAt(i))).binding;
            if (binding.titleText.getText().toString().equals(name)) {
                return binding;
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        // controller is null when a test fails before openFilesTab, and then there is nothing to
        // destroy.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static android.widget.PopupWindow rowMenu(ItemFileBinding row) {
        // The row menu opens from checkboxFrame; getLatestPopupWindow gives the most recent popup
        // in the application, so it is read right after this click.
        row.checkboxFrame.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void choose(android.widget.PopupWindow menu, int entry) {
        // entry is a view id inside the popup's content; the idle commits the dialog the entry
        // shows, so the caller can find it by tag.
        menu.getContentView().findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 8: the row star marks a favourite (kept in the Room store, star lit) and a second tap unmarks it. */
    @Test
    public void starMarksAndUnmarksAFavourite() throws Exception {
        String path = LaunchApp.document("Documents/a.pdf").getPath();
        openFilesTab();
        // In these tests selectedOverlay is the star; its activated state is checked as the star
        // being lit.
        row("a.pdf").selectedOverlay.performClick();
        // The wait covers both the stored path and the view, and row() is looked up again on each
        // check since a rebind can replace the binding.
        waitFor(() -> row("a.pdf").selectedOverlay.isActivated() && DocumentIndex.getFavoriteDao().getAllPaths().contains(path));
        assertTrue(DocumentIndex.getFavoriteDao().getAllPaths().contains(path));
        assertTrue(row("a.pdf").selectedOverlay.isActivated());
        // The second tap must both clear the stored path and turn the star off.
        row("a.pdf").selectedOverlay.performClick();
        waitFor(() -> !row("a.pdf").selectedOverlay.isActivated() && !DocumentIndex.getFavoriteDao().getAllPaths().contains(path));
        assertFalse(DocumentIndex.getFavoriteDao().getAllPaths().contains(path));
        assertFalse(row("a.pdf").selectedOverlay.isActivated());
    }

    /** Job 8: a starred file keeps its favourite time over a restart, so the Docs tab's favourite-time sort puts it first,
     *  above a file starred and un-starred since. */
    @Test
    public void favouriteKeepsItsTimeOverARestart() throws Exception {
        LaunchApp.document("Documents/a.pdf");
        LaunchApp.document("Documents/b.pdf");
        LaunchApp.document("Documents/c.pdf");
        openFilesTab();
        // the file that the index lists last, which the sort would leave last without its time
        String last = ((com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile) DocumentIndex.allFiles.get(2)).getFileName();
        row(last).selectedOverlay.performClick();
        waitFor(() -> DocumentIndex.getFavoriteDao().getAllPaths().size() == 1);
        // Destroying the first activity before opening a new one stands for the restart; the
        // favourite must still be in the store afterwards.
        controller.pause().stop().destroy();

        openFilesTab();
        // other is any seeded file except last. Starring and then unstarring it leaves only last
        // as a favourite.
        String other = last.equals("a.pdf") ? "b.pdf" : "a.pdf";
        row(other).selectedOverlay.performClick();
        waitFor(() -> DocumentIndex.getFavoriteDao().getAllPaths().size() == 2);
        row(other).selectedOverlay.performClick();
        waitFor(() -> DocumentIndex.getFavoriteDao().getAllPaths().size() == 1);
        MainDocumentActivity activity = controller.get();
        ((MainPagerBinding) activity.getBinding()).pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        app.docs.ui.DocSearchFragment docs = (app.docs.ui.DocSearchFragment) activity.arrayTabFragment.get(3);
        ((app.ui.binding.DocumentBinding) docs.requireBinding()).btnFilter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.ui.binding.SortFilterBinding sort = (app.ui.binding.SortFilterBinding) ((app.ui.dialog.SortFilterFragment)
                docs.getChildFragmentManager().findFragmentByTag("SortFilterFragment")).requireBinding();
        // Favourite time, descending: last is expected first, ahead of other whose favourite mark
        // was removed.
        sort.radioFavoriteTime.performClick();
        sort.radioDescending.performClick();
        sort.actionText.performClick();
        // Waits until the re-sorted list holds all three files before index 0 is read.
        waitFor(() -> docs.adapterDocFile.getItemCount() == 3);
        assertEquals(last, docs.adapterDocFile.getDocFiles().get(0).getFileName());
    }

    /** Job 9: long press, select all, delete and confirm: the files leave the storage and the list. */
    @Test
    public void selectAllAndDeleteAfterConfirm() throws Exception {
        File a = LaunchApp.document("Documents/a.pdf");
        File b = LaunchApp.document("Documents/b.docx");
        openFilesTab();
        // A long press starts selection; select all then marks both rows, so the confirm dialog
        // counts 2.
        row("a.pdf").root.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragmentBinding screen = (SearchFragmentBinding) files.requireBinding();
        screen.selectAllText.performClick();
        screen.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is a child of the Files fragment and is found by tag after the looper
        // idles.
        app.ui.dialog.ConfirmCountDialog confirm = (app.ui.dialog.ConfirmCountDialog)
                files.getChildFragmentManager().findFragmentByTag("ConfirmCountDialog");
        app.ui.binding.ConfirmCountBinding dialog = (app.ui.binding.ConfirmCountBinding) confirm.requireBinding();
        // The title carries the count of selected rows: two seeded files give "Delete 2 files?".
        assertEquals("Delete 2 files?", dialog.txtTitle.getText().toString());
        dialog.btnConfirm.performClick();
        // Deletion ends when the adapter reaches 0; only then are the files checked on disk.
        waitFor(() -> files.adapterDocFile.getItemCount() == 0);
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertEquals(0, files.adapterDocFile.getItemCount());
    }

    /** Job 10: Rename from the row menu refuses a name with ':' (error shown, OK off), then renames keeping the extension. */
    @Test
    public void renameFromRowMenuKeepsExtensionAndRejectsBadCharacters() throws Exception {
        File a = LaunchApp.document("Documents/a.pdf");
        openFilesTab();
        choose(rowMenu(row("a.pdf")), com.zalvifen.fileviewer.documentreader.R.id.docMenuRename);
        app.ui.dialog.RenameDialog rename = (app.ui.dialog.RenameDialog)
                files.getChildFragmentManager().findFragmentByTag("RenameDialog");
        app.ui.binding.RenameBinding dialog = rename.getBinding();
        // The field starts with the name without its extension: a.pdf gives "a".
        assertEquals("a", dialog.editName.getText().toString());
        // Validation runs on each text change, so the checks follow setText with no click or idle.
        dialog.editName.setText("re:port");
        assertEquals(View.VISIBLE, dialog.title.getVisibility());
        assertEquals("The name contains characters that are not allowed", dialog.title.getText().toString());
        assertFalse(dialog.okButton.isEnabled());
        dialog.editName.setText("report");
        assertTrue(dialog.okButton.isEnabled());
        dialog.okButton.performClick();
        // The test expects the old extension to be kept: "report" becomes report.pdf, both on disk
        // and in the list.
        waitFor(() -> row("report.pdf") != null);
        assertFalse(a.exists());
        assertTrue(new File(a.getParentFile(), "report.pdf").exists());
        assertEquals(null, row("a.pdf"));
    }

    /** Job 11: Share from the row menu opens a chooser for ACTION_SEND with a content:// uri of the app's FileProvider. */
    @Test
    public void shareFromRowMenuSendsAFileProviderUri() throws Exception {
        LaunchApp.document("Documents/a.pdf");
        openFilesTab();
        choose(rowMenu(row("a.pdf")), com.zalvifen.fileviewer.documentreader.R.id.docMenuShare);
        // The chooser is read from the application's shadow, where the share started it.
        android.content.Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
        android.net.Uri uri = send.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The authority of the app's FileProvider; the uri is then opened through the
        // ContentResolver to confirm it resolves.
        assertEquals("com.zalvifen.fileviewer.documentreader.provider", uri.getAuthority());
        // The test expects the first byte read through the provider to be '%', so the uri leads to
        // the seeded file's content.
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertEquals('%', in.read());
        }
    }

    /** Job 12: Delete from the row menu asks in ConfirmDeleteDialog whether to delete the file; confirming removes the file and its row. */
    @Test
    public void deleteFromRowMenuAfterConfirm() throws Exception {
        File a = LaunchApp.document("Documents/a.pdf");
        LaunchApp.document("Documents/b.pdf");
        openFilesTab();
        choose(rowMenu(row("a.pdf")), com.zalvifen.fileviewer.documentreader.R.id.docMenuDelete);
        androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment)
                files.getChildFragmentManager().findFragmentByTag("ConfirmDeleteDialog");
        // This dialog is read through getDialog().findViewById rather than a binding cast.
        assertEquals("Delete this file?", ((android.widget.TextView) confirm.getDialog().findViewById(com.zalvifen.fileviewer.documentreader.R.id.txtTitle)).getText().toString());
        confirm.getDialog().findViewById(com.zalvifen.fileviewer.documentreader.R.id.btnConfirm).performClick();
        waitFor(() -> row("a.pdf") == null);
        assertFalse(a.exists());
        assertEquals(null, row("a.pdf"));
        // b.pdf stays, so only the chosen row was removed.
        assertTrue(row("b.pdf") != null);
    }

    /** Job 13: Information from the row menu shows the file's name, type and path, and OK closes it. */
    @Test
    public void informationFromRowMenuShowsTheDetails() throws Exception {
        File a = LaunchApp.document("Documents/letter.docx");
        openFilesTab();
        choose(rowMenu(row("letter.docx")), com.zalvifen.fileviewer.documentreader.R.id.docMenuInformation);
        androidx.fragment.app.DialogFragment details = (androidx.fragment.app.DialogFragment)
                files.getChildFragmentManager().findFragmentByTag("FileDetailsFragment");
        android.app.Dialog dialog = details.getDialog();
        assertEquals("letter.docx", ((android.widget.TextView) dialog.findViewById(com.zalvifen.fileviewer.documentreader.R.id.detailsName)).getText().toString());
        // The type is shown as the extension without its dot.
        assertEquals("docx", ((android.widget.TextView) dialog.findViewById(com.zalvifen.fileviewer.documentreader.R.id.detailsType)).getText().toString());
        assertEquals(a.getPath(), ((android.widget.TextView) dialog.findViewById(com.zalvifen.fileviewer.documentreader.R.id.detailsPath)).getText().toString());
        dialog.findViewById(com.zalvifen.fileviewer.documentreader.R.id.btnNoticeOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle the dismissed dialog is removed, so the tag lookup returns null.
        assertEquals(null, files.getChildFragmentManager().findFragmentByTag("FileDetailsFragment"));
    }
}
