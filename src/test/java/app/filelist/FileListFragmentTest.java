/*
 * Robolectric tests of folder and image-set lists reached through the app's folder screens. The
 * first writes two small PDF files into the first default folder, opens it from the home screen's
 * Tools tab, renames and deletes through the row popup, and checks both the folder's list and the
 * count on the folder row. The second saves three image files as a "report" set in the folder at
 * index 5, opens it from the tool screen, and switches between grid and linear views, starring and
 * unstarring a card on the way. Helpers scroll rows into view, tap them, read titles and open row
 * menus, draining the main looper after each step.
 */
package app.filelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.folders.DefaultFolders;
import app.folders.FolderFragment;
import app.folders.FolderListFragment;
import app.ui.binding.FileListBinding;
import app.ui.binding.ImageListBinding;
import app.ui.binding.RecyclerTitleBinding;
import document.files.DocumentIndex;

import com.zalvifen.fileviewer.documentreader.LaunchApp;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.home.page.tooldoc.ToolFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileListFragmentTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolling and idling first makes the RecyclerView bind the row, so
     * findViewHolderForAdapterPosition is not null; the second idle runs the fragment transaction
     * the tap starts.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Unlike idle(), idleFor moves the looper's clock on by 50 ms, so delayed posts run too. After
     * 100 rounds (about 5 s of sleep) the condition is asserted, failing the test on timeout.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Scrolling first keeps a far position bound before its title is read.
     */
    private static String title(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.titleText)).getText().toString();
    }

    /** The row menu of a folder's file, as a user opens it. */
    private static View rowMenu(RecyclerView list, int position) {
        // Unlike title(), nothing is scrolled here, so the row at position must already be bound.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkboxFrame).performClick();
        idle();
        // The latest popup in the application is taken to be this row's menu.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The home screen's Tools tab, Folders, PDF: two PDFs listed without the empty notice; a renamed row shows its new
     *  name, and after a delete the folder list counts one file. */
    @Test
    public void aFolderFollowsRenamesAndDeletes() throws Exception {
        // The files go into the path of allFolders element 0; the tap below opens row 0 of the
        // folder list and expects to find them.
        File dir = new File(((FolderFile) DefaultFolders.allFolders.get(0)).getPath());
        dir.mkdirs();
        for (String name : new String[] {"a.pdf", "b.pdf"}) {
            // Each file holds only a PDF header line.
            Files.write(new File(dir, name).toPath(), "%PDF-1.4\n".getBytes());
        }
        com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity activity = LaunchApp.home().get();
        activity.findViewById(R.id.nav_tools).performClick();
        idle();
        // Index 2 of arrayTabFragment is the Tools tab, shown by tapping nav_tools.
        androidx.fragment.app.Fragment tools = (androidx.fragment.app.Fragment) activity.arrayTabFragment.get(2);
        // titleSecond moves the Tools tab to its second page, whose fragment is found below under
        // the tag "f1".
        tools.requireView().findViewById(R.id.titleSecond).performClick();
        idle();
        FolderListFragment folders = (FolderListFragment) tools.getChildFragmentManager().findFragmentByTag("f1");
        RecyclerView folderList = ((RecyclerTitleBinding) folders.requireBinding()).recyclerView;
        tapRow(folderList, 0);
        // FolderFragment is in the activity's own fragment manager, tagged with its class name.
        FolderFragment folder = (FolderFragment) activity.getSupportFragmentManager().findFragmentByTag(FolderFragment.class.getName());
        FileListBinding views = (FileListBinding) folder.requireBinding();
        RecyclerView list = views.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, views.emptyView.getVisibility());

        // The order of the two files is not asserted, so a is the position whose title is a.pdf: 0
        // if it comes first, else 1.
        int a = title(list, 0).equals("a.pdf") ? 0 : 1;
        rowMenu(list, a).findViewById(R.id.popupRename).performClick();
        idle();
        app.ui.dialog.RenameDialog rename = (app.ui.dialog.RenameDialog) folder.getChildFragmentManager().findFragmentByTag("RenameDialog");
        rename.getBinding().editName.setText("c");
        rename.getBinding().okButton.performClick();
        // The new name "c" is expected back as c.pdf at the same position.
        waitFor(() -> title(list, a).equals("c.pdf"));

        // The delete entry shows DocActionDialog, whose binding is a ConfirmCountBinding;
        // confirming deletes the file.
        rowMenu(list, a).findViewById(R.id.btnDeleteDoc).performClick();
        idle();
        app.ui.dialog.DocActionDialog delete = (app.ui.dialog.DocActionDialog) folder.getChildFragmentManager().findFragmentByTag("DocActionDialog");
        ((app.ui.binding.ConfirmCountBinding) delete.requireBinding()).btnConfirm.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The row view is fetched once, and waitFor then watches its countText until the folder
        // list counts one file.
        View pdfFolder = folderList.findViewHolderForAdapterPosition(0).itemView;
        waitFor(() -> ((TextView) pdfFolder.findViewById(R.id.countText)).getText().toString().startsWith("1 "));
    }

    /** The tool screen's Images folder opens a saved image set, shown as a grid of cards, and the list toggle switches to rows. */
    @Test
    public void opensAnImageSetAsGridThenList() throws Exception {
        // The folder at allFolders index 5 is the one opened below by tapping row 5 of the tool
        // screen's folder list; the three files hold arbitrary bytes.
        File set = new File(((FolderFile) DefaultFolders.allFolders.get(5)).getPath(), "report");
        set.mkdirs();
        for (String name : new String[] {"0.png", "1.png", "2.png"}) {
            Files.write(new File(set, name).toPath(), new byte[] {1, 2, 3});
        }
        // PDFBox's resource loader is initialised before a document is built; the one-page
        // report.pdf is the file the tool screen opens.
        com.tom_roush.pdfbox.android.PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (com.tom_roush.pdfbox.pdmodel.PDDocument pdf = new com.tom_roush.pdfbox.pdmodel.PDDocument()) {
            pdf.addPage(new com.tom_roush.pdfbox.pdmodel.PDPage());
            pdf.save(new File(Environment.getExternalStorageDirectory(), "report.pdf"));
        }
        ToolFileActivity activity = LaunchApp.toolScreen("report.pdf");

        // the Files tab, then the Images folder, then the image set "report"
        activity.findViewById(R.id.selectedText).performClick();
        idle();
        // On the tool screen the folder list is in the activity's fragment manager under "f1", not
        // in a tab's child manager.
        FolderListFragment folders = (FolderListFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        tapRow(((RecyclerTitleBinding) folders.requireBinding()).recyclerView, 5);
        FolderFragment folder = (FolderFragment) activity.getSupportFragmentManager().findFragmentByTag(FolderFragment.class.getName());
        // Row 0 is the report set, the only entry the test puts in that folder.
        tapRow(((FileListBinding) folder.requireBinding()).recyclerView, 0);
        FileListFragment files = (FileListFragment) activity.getSupportFragmentManager().findFragmentByTag(FileListFragment.class.getName());
        ImageListBinding binding = (ImageListBinding) files.requireBinding();
        assertEquals("report", binding.tvNameFile.getText().toString());

        // frGrid and frList switch which of the two RecyclerViews is visible.
        binding.frGrid.performClick();
        idle();
        assertEquals(View.VISIBLE, binding.rcvImageLGrid.getVisibility());
        assertEquals(View.GONE, binding.rcvImageLinear.getVisibility());
        // All three images are children in grid mode, and each child is a CardView.
        assertEquals(3, binding.rcvImageLGrid.getChildCount());
        assertTrue(binding.rcvImageLGrid.getChildAt(0) instanceof CardView);

        // a card's star marks its image a favourite, listed and stored, and a second tap unmarks it
        binding.rcvImageLGrid.getChildAt(0).findViewById(R.id.btnFavDoc).performClick();
        // The star's write is awaited through the DAO; favoritesLv is then expected to hold the
        // same single entry.
        waitFor(() -> DocumentIndex.getFavoriteDao().getAllPaths().size() == 1);
        assertEquals(1, DocumentIndex.favoritesLv.size());
        // The stored path starts with the set's path, so it names the image inside the set.
        assertTrue(DocumentIndex.getFavoriteDao().getAllPaths().get(0).startsWith(set.getPath()));
        binding.rcvImageLGrid.getChildAt(0).findViewById(R.id.btnFavDoc).performClick();
        waitFor(() -> DocumentIndex.getFavoriteDao().getAllPaths().isEmpty());
        assertTrue(DocumentIndex.favoritesLv.isEmpty());

        binding.frList.performClick();
        idle();
        assertEquals(View.GONE, binding.rcvImageLGrid.getVisibility());
        List<String> rows = new ArrayList<>();
        // Each row is scrolled into view before it is read, so off-screen positions are bound; the
        // names are then sorted, as the list order is not asserted.
        for (int i = 0; i < binding.rcvImageLinear.getAdapter().getItemCount(); i++) {
            binding.rcvImageLinear.scrollToPosition(i);
            idle();
            View row = binding.rcvImageLinear.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(R.id.detailsName)).getText().toString());
        }
        Collections.sort(rows);
        assertEquals(Arrays.asList("0.png", "1.png", "2.png"), rows);
    }
}
