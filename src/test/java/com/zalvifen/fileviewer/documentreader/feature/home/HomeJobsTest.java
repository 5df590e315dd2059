/*
 * Robolectric tests that drive the home screen of MainDocumentActivity: switching tabs by
 * navigation item and by swiping the pager, opening the search screen from the type tiles and the
 * search tile, starring a listed file, and the back-key path through search, the rating dialog and
 * the exit dialog. Every test starts its own activity, and any files it needs are created through
 * LaunchApp before the start so that home finds them when it loads. The helpers share one pattern:
 * act on a view, then call idle() so that posted and delayed main-thread work runs before the
 * asserts read fragments, bindings or adapters.
 */
package com.zalvifen.fileviewer.documentreader.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.SearchFragment;
import app.docs.DocListAdapter;
import app.docs.list.DocumentListFragment;
import app.home.ui.HomeFragment;
import app.ui.binding.HomeBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.MainPagerBinding;
import app.ui.dialog.ExitAppDialog;
import app.ui.binding.ShimmerListBinding;
import app.ui.dialog.FeedbackFragment;
import app.ui.dialog.RateAppDialog;
import document.files.DocumentIndex;

import com.zalvifen.fileviewer.documentreader.LaunchApp;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen: its tabs, browsing by type and by name from Home, and leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Advances the paused main looper by one second of fake time in ten 100 ms steps. Each step
     * runs the tasks that have come due, including tasks posted during the previous step, so short
     * chains of delayed posts also complete.
     */
    private static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Launches home through LaunchApp and idles, so tabs, fragments and asynchronous list loading
     * have settled before the caller inspects them.
     */
    private static MainDocumentActivity start() throws Exception {
        MainDocumentActivity activity = LaunchApp.home().get();
        idle();
        return activity;
    }

    /**
     * Reads the file names from the page's adapter data in adapter order rather than from row
     * views, so it works even when the list has not been laid out.
     */
    private static List<String> names(DocumentListFragment page) {
        List<String> names = new ArrayList<>();
        for (DocFile file : page.adapter.getDocFiles()) {
            names.add(file.getName());
        }
        return names;
    }

    /**
     * The search screen is added under its fully qualified class name as the tag. This returns
     * null when the screen is not present, and the cast passes null through.
     */
    private static SearchFragment search(MainDocumentActivity activity) {
        return (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getName());
    }

    /** Storage access granted after home has started: back on home, its tabs and the type list show. */
    @Test
    public void accessGrantedLateShowsTheHome() throws Exception {
        // the device's shared storage, to which the app has no access yet: all-files access left to its permission
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Registers the shared-storage root with Robolectric's environment shadow so that the app
        // sees a shared-storage directory.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(android.os.Environment.getExternalStorageDirectory().getPath());
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), android.app.AppOpsManager.MODE_DEFAULT);
        // The activity is built directly and the controller is kept so that the test can later
        // pause and resume this same instance.
        org.robolectric.android.controller.ActivityController<MainDocumentActivity> controller =
                org.robolectric.Robolectric.buildActivity(MainDocumentActivity.class).setup();
        idle();
        MainDocumentActivity activity = controller.get();
        // home asks for the access
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ActivityHolderD").isAdded());
        // Home is entry 0 of the activity's tab list. It is captured before access is granted so
        // the same fragment can be checked after the resume.
        HomeFragment home = (HomeFragment) activity.arrayTabFragment.get(0);
        LaunchApp.grantStorage(app);
        // Access is granted only after creation, so the test depends on the pause and resume cycle
        // for the activity to notice it and show the full home screen.
        controller.pause().resume();
        idle();
        // isShown is true only if the view and all its ancestors are visible and attached, so this
        // confirms the pager screen is really on display.
        assertTrue(((MainPagerBinding) activity.getBinding()).navigationView.isShown());
        assertTrue(((HomeBinding) home.requireBinding()).rvDocType.isShown());
    }

    /** Job 1: the bottom navigation shows its tab in the pager, and swiping to a page selects its item. */
    @Test
    public void tabsFollowNavigationAndSwipe() throws Exception {
        MainDocumentActivity activity = start();
        MainPagerBinding binding = (MainPagerBinding) activity.getBinding();
        binding.navigationView.findViewById(R.id.nav_docs).performClick();
        idle();
        // The Docs navigation item maps to pager page 3.
        assertEquals(3, binding.pager.getCurrentItem());
        binding.pager.beginFakeDrag();
        // A positive drag moves the content right, toward the previous page. Dragging 60% of the
        // width is past the halfway point, so the pager settles on page 2 rather than snapping
        // back to 3.
        binding.pager.fakeDragBy(binding.pager.getWidth() * 0.6f);
        binding.pager.endFakeDrag();
        idle();
        assertEquals(2, binding.pager.getCurrentItem());
        // Page 2 maps back to the Tools item, which shows that a swipe keeps the bottom navigation
        // in step with the pager.
        assertEquals(R.id.nav_tools, binding.navigationView.getSelectedItemId());
    }

    /** Job 2: the Excel tile on Home opens the search screen on the Excel tab, which lists the spreadsheets. */
    @Test
    public void typeTileOpensTheTabOfItsType() throws Exception {
        // Four files of four different types, so the Excel tab should list exactly one of them.
        LaunchApp.document("Documents/a.pdf");
        LaunchApp.document("Documents/b.xlsx");
        LaunchApp.document("Documents/c.pptx");
        LaunchApp.document("Documents/d.txt");
        MainDocumentActivity activity = start();
        HomeFragment home = (HomeFragment) activity.arrayTabFragment.get(0);
        RecyclerView types = ((HomeBinding) home.requireBinding()).rvDocType;
        // Position 2 in the type list is the tile this test treats as Excel, as the tab-title
        // assert below confirms.
        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        SearchFragment search = search(activity);
        MainBinding binding = (MainBinding) search.requireBinding();
        // The selected tab is read from the pager, and its index is then used for both the tab
        // title and the fragment lookup.
        int tab = binding.pager.getCurrentItem();
        assertEquals("Excel", binding.tabLayout.getTabAt(tab).getText().toString());
        assertEquals(List.of("b.xlsx"), names(search.arrayTabFragment.get(tab)));
        // starring the listed file keeps it in the list
        DocumentListFragment page = search.arrayTabFragment.get(tab);
        RecyclerView rows = ((ShimmerListBinding) page.requireBinding()).shimmerList;
        // The rows are measured and laid out at an explicit 1080x1920 so the RecyclerView creates
        // a holder for position 0. Without a layout pass, findViewHolderForAdapterPosition returns
        // null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        ((DocListAdapter.Holder) rows.findViewHolderForAdapterPosition(0)).binding.selectedOverlay.performClick();
        // The favourite is written off the main thread. The loop polls the DAO every 20 ms for at
        // most 100 rounds (2 s) and stops as soon as a path is stored. The idle() that follows
        // lets the list refresh from that change.
        for (int i = 0; i < 100 && DocumentIndex.getFavoriteDao().getAllPaths().isEmpty(); i++) {
            Thread.sleep(20);
        }
        idle();
        assertEquals(List.of("b.xlsx"), names(page));
    }

    /** Job 5: the search tile opens the search screen, and typing a query lists the files whose names hold it. */
    @Test
    public void searchTileFiltersByName() throws Exception {
        // Mixed case checks that matching ignores case: "rEpOrT" matches Report.pdf and
        // annual_REPORT.docx but not notes.txt, which gives the expected count of 2.
        LaunchApp.document("Documents/Report.pdf");
        LaunchApp.document("Documents/notes.txt");
        LaunchApp.document("Documents/annual_REPORT.docx");
        MainDocumentActivity activity = start();
        HomeFragment home = (HomeFragment) activity.arrayTabFragment.get(0);
        ((HomeBinding) home.requireBinding()).searchLayout.performClick();
        idle();
        SearchFragment search = search(activity);
        MainBinding binding = (MainBinding) search.requireBinding();
        // search_src_text is the id of the EditText inside the SearchView. Setting its text
        // triggers the same query change as typing.
        EditText box = binding.searchView.findViewById(R.id.search_src_text);
        box.setText("rEpOrT");
        idle();
        // Results are read from the first tab of the search screen.
        List<String> all = names(search.arrayTabFragment.get(0));
        assertEquals(2, all.size());
        assertTrue(all.contains("Report.pdf") && all.contains("annual_REPORT.docx"));
    }

    /**
     * Sends a full back press. Activity starts tracking the key on ACTION_DOWN and handles the
     * back only on the matching ACTION_UP, so both events are needed.
     */
    private static void back(MainDocumentActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Job 14: back on Home first closes the open search, then asks for a rating; after that first close it offers exit, whose Exit closes the app. */
    @Test
    public void backClosesSearchThenAsksRateThenExit() throws Exception {
        MainDocumentActivity activity = start();
        MainPagerBinding binding = (MainPagerBinding) activity.getBinding();
        // Search is opened from the Files tab, whose toolbar holds searchButton, and the view
        // model's searchMode records the state.
        binding.navigationView.findViewById(R.id.nav_files).performClick();
        idle();
        activity.findViewById(R.id.searchButton).performClick();
        idle();
        assertEquals(Boolean.TRUE, activity.getViewModel().searchMode.getValue());
        // The first back only leaves search mode; no rating dialog is shown yet, as the assertNull
        // checks.
        back(activity);
        assertEquals(Boolean.FALSE, activity.getViewModel().searchMode.getValue());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(RateAppDialog.class.getSimpleName()));
        // The second back, now with nothing open, brings up the rating dialog. Its later button
        // finishes the activity.
        back(activity);
        RateAppDialog rate = (RateAppDialog) activity.getSupportFragmentManager().findFragmentByTag(RateAppDialog.class.getSimpleName());
        assertTrue(rate.isAdded());
        rate.requireDialog().findViewById(R.id.btnlater).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // On a second start after that first close, back offers the exit dialog instead of the
        // rating dialog.
        MainDocumentActivity again = start();
        back(again);
        ExitAppDialog exit = (ExitAppDialog) again.getSupportFragmentManager().findFragmentByTag(ExitAppDialog.class.getSimpleName());
        assertTrue(exit.isAdded());
        // the button labelled Exit closes the app
        for (int id : new int[]{R.id.btnJustNow, R.id.btnTurnOff, R.id.btn_close}) {
            android.widget.TextView button = exit.requireDialog().findViewById(id);
            if (button.getText().toString().equals("Exit")) {
                button.performClick();
            }
        }
        idle();
        assertTrue(again.isFinishing());
    }

    /** Job 14: a rating under four stars sent with Rate opens the feedback form, and the app stays open for it. */
    @Test
    public void lowRatingOpensTheFeedbackForm() throws Exception {
        MainDocumentActivity activity = start();
        // No search is open, so a single back goes straight to the rating dialog.
        back(activity);
        RateAppDialog rate = (RateAppDialog) activity.getSupportFragmentManager().findFragmentByTag(RateAppDialog.class.getSimpleName());
        ((android.widget.RatingBar) rate.requireDialog().findViewById(R.id.rateBar)).setRating(2f);
        rate.requireDialog().findViewById(R.id.btnrate).performClick();
        idle();
        // The activity stays open and the feedback form is added, instead of the app closing as it
        // does with the later button.
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(FeedbackFragment.class.getSimpleName()).isAdded());
    }
}
