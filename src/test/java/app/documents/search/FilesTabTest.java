/*
 * Robolectric tests of the home screen's Files tab. filesTab() seeds three documents with
 * staggered modification times, starts the home activity, moves the pager to page 1 and drains the
 * main looper; each test then reads the tab's adapter order, drives the sort sheet, or checks the
 * intent that a row tap starts. The activity field is set only inside filesTab(), so every test
 * calls it before touching the pager or started activities.
 */
package app.documents.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.docs.ui.DocSearchFragment;
import app.ui.binding.DocumentBinding;
import app.ui.binding.MainPagerBinding;
import app.ui.binding.SearchFragmentBinding;
import app.ui.binding.SortFilterBinding;
import app.ui.dialog.SortFilterFragment;

import com.zalvifen.fileviewer.documentreader.LaunchApp;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import document.files.DocumentIndex;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Files tab of the home screen (DocumentSearchFragment, pager page 1): its list, its sort sheet and opening a row. */
@RunWith(RobolectricTestRunner.class)
public class FilesTabTest {
    /**
     * Null until filesTab() runs; docsTabSheetOffersFavouriteTime and rowTapOpensTheViewer read it
     * afterwards.
     */
    private MainDocumentActivity activity;

    /** b.pdf newest, a.docx middle, c.txt oldest. */
    private DocumentSearchFragment filesTab() throws Exception {
        // All times are offsets from one clock reading, so the order is fixed: b.pdf at now − 60
        // 000 ms, a.docx at now − 120 000, c.txt at now − 180 000.
        long now = System.currentTimeMillis();
        LaunchApp.document("Documents/a.docx").setLastModified(now - 2 * 60_000);
        LaunchApp.document("Documents/b.pdf").setLastModified(now - 60_000);
        LaunchApp.document("Documents/c.txt").setLastModified(now - 3 * 60_000);
        activity = LaunchApp.home().get();
        ((MainPagerBinding) activity.getBinding()).pager.setCurrentItem(1, false);
        // Without this idle the fragment at index 1 may not yet have built its list when it is
        // returned.
        idle();
        return (DocumentSearchFragment) activity.arrayTabFragment.get(1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the adapter's order, so assertions check the display order, not just which files are
     * present.
     */
    private static List<String> names(DocumentSearchFragment tab) {
        List<String> names = new ArrayList<>();
        for (DocFile docFile : tab.adapterDocFile.getDocFiles()) {
            names.add(docFile.getFileName());
        }
        return names;
    }

    /** Opens the sort sheet from the host's filter button. */
    private static SortFilterFragment sheet(Fragment host, View filterButton) {
        // The click runs its listener at once, but the sheet is shown through a fragment
        // transaction that is committed only when the looper idles; before that, findFragmentByTag
        // would find nothing.
        filterButton.performClick();
        idle();
        // The lookup is in the host's child fragment manager, so host must be the fragment that
        // showed the sheet; the result is null if no fragment has that tag.
        return (SortFilterFragment) host.getChildFragmentManager().findFragmentByTag("SortFilterFragment");
    }

    /** Job 3: the Files tab lists the documents newest first (its first-commit "quick sort" buttons are back, search and the sort sheet). */
    @Test
    public void listsTheDocumentsNewestFirst() throws Exception {
        DocumentSearchFragment tab = filesTab();
        // Newest first, from the times set in filesTab: b.pdf (1 min old), a.docx (2 min), c.txt
        // (3 min).
        assertEquals(List.of("b.pdf", "a.docx", "c.txt"), names(tab));
    }

    /** Job 6: the sort button opens the sort sheet (no favourite time here); name and ascending, then descending, re-sort the list. */
    @Test
    public void sortSheetReordersTheList() throws Exception {
        DocumentSearchFragment tab = filesTab();
        SearchFragmentBinding binding = (SearchFragmentBinding) tab.requireBinding();
        SortFilterFragment sheet = sheet(tab, binding.sortButton);
        SortFilterBinding sort = (SortFilterBinding) sheet.requireBinding();
        // On this tab the favourite-time option is hidden; docsTabSheetOffersFavouriteTime expects
        // it visible on the Docs tab.
        assertEquals(View.GONE, sort.radioFavoriteTime.getVisibility());
        sort.radioFileName.performClick();
        sort.radioAscending.performClick();
        // actionText applies the chosen options, and the list re-sorts only after the idle.
        sort.actionText.performClick();
        idle();
        // By name, ascending: a.docx, b.pdf, c.txt.
        assertEquals(List.of("a.docx", "b.pdf", "c.txt"), names(tab));

        // The sheet is reopened and only the direction is changed; the test expects name to stay
        // the sort field, so descending gives c.txt, b.pdf, a.docx.
        sort = (SortFilterBinding) sheet(tab, binding.sortButton).requireBinding();
        sort.radioDescending.performClick();
        sort.actionText.performClick();
        idle();
        assertEquals(List.of("c.txt", "b.pdf", "a.docx"), names(tab));
    }

    /** Job 6: the Docs tab's filter button offers the favourite-time sort. */
    @Test
    public void docsTabSheetOffersFavouriteTime() throws Exception {
        // Seeds the documents and sets activity; the Docs tab is then reached through the same
        // pager.
        filesTab();
        ((MainPagerBinding) activity.getBinding()).pager.setCurrentItem(3, false);
        idle();
        DocSearchFragment docs = (DocSearchFragment) activity.arrayTabFragment.get(3);
        // The Docs tab's sheet opens from btnFilter in its DocumentBinding, not from the Files
        // tab's sortButton.
        SortFilterFragment sheet = sheet(docs, ((DocumentBinding) docs.requireBinding()).btnFilter);
        assertEquals(View.VISIBLE, ((SortFilterBinding) sheet.requireBinding()).radioFavoriteTime.getVisibility());
    }

    /** Job 7: a row tap opens the document in the viewer and puts it first in the recent list. */
    @Test
    public void rowTapOpensTheViewer() throws Exception {
        DocumentSearchFragment tab = filesTab();
        RecyclerView list = ((SearchFragmentBinding) tab.requireBinding()).rvDocs;
        // Measuring and laying out at 1080×1920 makes the RecyclerView bind its visible rows, so
        // findViewHolderForAdapterPosition(0) has a holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 0 is b.pdf, the newest file.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // Robolectric records the started intent instead of launching it; getNextStartedActivity
        // returns null if nothing was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ViewDocumentActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getData().getPath().endsWith("Documents/b.pdf"));
        // Waits at most about 2 s (100 × 20 ms) and stops as soon as the list has an entry;
        // sleeping rather than idling the looper gives time to work running on other threads.
        for (int i = 0; i < 100 && DocumentIndex.deletedFiles.isEmpty(); i++) {
            Thread.sleep(20);
        }
        // The tapped file is expected at index 0.
        assertEquals("b.pdf", ((DocFile) DocumentIndex.deletedFiles.get(0)).getFileName());
    }
}
