/*
 * Drives the document SDK's explorer end to end with Robolectric. Before each test, makeFiles
 * writes notes.txt into the app's documents folder. The tests start SplashActivity, follow the
 * intent it starts into ExplorerActivity, and tap rows, buttons and menu entries as a user would.
 * Views and strings are resolved by name through ViewBindings, and the main looper is idled after
 * taps so posted work runs before the assertions. Started activities are read back from the
 * shadow's next-started intent and built with Robolectric where the flow goes on. The Network
 * shadow of AppFile.isOnline lets the cloud tests switch connectivity.
 */
package com.artifex.sonui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.artifex.sonui.editor.NUIDocView;
import com.artifex.sonui.editor.PrintHelperPdf;
import com.artifex.sonui.editor.SlideShowActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.artifex.solib.FileUtils;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import resources.ViewBindings;

/** The document SDK's explorer entry: SplashActivity -> ExplorerActivity and its jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class ExplorerActivityTest {
    /**
     * This is the documents folder from FileUtils.getDocumentsDir, refilled by makeFiles before
     * every test and read by the file-level assertions.
     */
    private File docs;

    @Before
    public void makeFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted on the shadow application before anything is written, so code
        // that checks for it sees it held.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        docs = FileUtils.getDocumentsDir(app);
        docs.mkdirs();
        // notes.txt holds 11 bytes ("alpha", newline, "beta", newline); most tests preview, copy,
        // rename or share it.
        write(new File(docs, "notes.txt"), "alpha\nbeta\n");
    }

    /**
     * Writes the text as UTF-8 and replaces any existing file of that name.
     */
    private static void write(File f, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private ExplorerActivity startExplorer() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper by 3 seconds of clock time so delayed work posted by the splash runs
        // and its next activity gets started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ExplorerActivity.class.getName(), next.getComponent().getClassName());
        // The explorer is built from the splash's own intent, so it receives whatever extras the
        // splash set.
        ExplorerActivity explorer = Robolectric.buildActivity(ExplorerActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return explorer;
    }

    private static ListView list(ExplorerActivity a) {
        // This is the list that shows storage locations and, after a tap, a folder's files.
        return a.findViewById(ViewBindings.id("fileListView"));
    }

    /**
     * Scans the adapter linearly by file name. It throws AssertionError instead of returning -1,
     * so the cloud tests call it bare, as an assertion that a file is listed.
     */
    private static int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((FileListItem) list.getAdapter().getItem(i)).file.getName().equals(name))
                return i;
        }
        throw new AssertionError(name + " not listed");
    }

    private static void tapRow(ListView list, String name) {
        int row = rowOf(list, name);
        // With a null view, the row number is passed as both position and id; the idle lets the
        // explorer's click handling finish before the caller reads the list.
        list.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensExplorerThatBrowsesAndSearchesMyDocuments() throws Exception {
        write(new File(docs, "report.pdf"), "%PDF-1.4");
        // ignored.bin shows that unsupported types are filtered: of the three files, only
        // notes.txt and report.pdf are listed, in name order.
        write(new File(docs, "ignored.bin"), "x");
        ExplorerActivity explorer = startExplorer();
        ListView list = list(explorer);
        tapRow(list, explorer.getString(ViewBindings.string("sodk_editor_my_documents")));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("notes.txt", ((FileListItem) list.getAdapter().getItem(0)).file.getName());
        assertEquals("report.pdf", ((FileListItem) list.getAdapter().getItem(1)).file.getName());

        EditText search = explorer.findViewById(ViewBindings.id("explorer_search_text_input"));
        // The search filters as the text changes, with no looper idle needed. "rep*" keeps only
        // report.pdf, and "nothing" empties the list and reveals the no-documents view.
        search.setText("rep*");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("report.pdf", ((FileListItem) list.getAdapter().getItem(0)).file.getName());
        search.setText("nothing");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, explorer.findViewById(ViewBindings.id("explorer_no_documents_found")).getVisibility());
    }

    /**
     * Opens My Documents and taps notes.txt, which opens the preview panel; the preview, copy,
     * rename, print and recent tests all start here.
     */
    private ExplorerActivity previewNotes() {
        ExplorerActivity explorer = startExplorer();
        ListView list = list(explorer);
        tapRow(list, explorer.getString(ViewBindings.string("sodk_editor_my_documents")));
        tapRow(list, "notes.txt");
        assertEquals(View.VISIBLE, explorer.findViewById(ViewBindings.id("preview_panel")).getVisibility());
        return explorer;
    }

    private static Intent openFromPreview(ExplorerActivity explorer) {
        RecyclerView pager = explorer.findViewById(ViewBindings.id("preview_pager"));
        // The pager gets a real measure and layout (at most 1000 wide, exactly 800 tall) because a
        // RecyclerView creates no child views until laid out; child 0 is the first page.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, pager.getMeasuredWidth(), 800);
        pager.getChildAt(0).performClick();
        return shadowOf(explorer).getNextStartedActivity();
    }

    @Test
    public void previewShowsPagesAndOpensTheDocumentInTheEditor() {
        ExplorerActivity explorer = previewNotes();
        assertEquals("notes.txt", ((TextView) explorer.findViewById(ViewBindings.id("preview_short_name"))).getText().toString());
        assertEquals("Page 1 of 1", ((TextView) explorer.findViewById(ViewBindings.id("preview_page_counter"))).getText().toString());

        Intent open = openFromPreview(explorer);
        assertEquals(AppNUIActivity.class.getName(), open.getComponent().getClassName());
        // The editor intent carries SESSION=true and the file's path encoded in FOREIGN_DATA,
        // which AppFile.parse decodes back to the absolute path.
        assertTrue(open.getBooleanExtra("SESSION", false));
        assertEquals(new File(docs, "notes.txt").getAbsolutePath(), AppFile.parse(open.getStringExtra("FOREIGN_DATA")).getPath());

        Robolectric.buildActivity(AppNUIActivity.class, open).setup();
        // Building the editor loads the document, and the two-line text file renders as a single
        // page.
        assertEquals(1, NUIDocView.currentNUIDocView().getPageCount());
    }

    /** In the folder chooser that the app started, picks the folder "sub" and confirms; gives the name it proposed. */
    private static String chooseSub(Intent choose) {
        ChoosePathActivity chooser = Robolectric.buildActivity(ChoosePathActivity.class, choose).setup().get();
        ListView folders = findList(chooser.getWindow().getDecorView());
        // The chooser's name field is read before any tap, so the returned value is the name it
        // proposed from the source document.
        String proposed = ((FileBrowser) folders.getParent()).getFileName();
        for (int i = 0; i < folders.getAdapter().getCount(); i++) {
            // Adapter items are compared as strings, and every item equal to "sub" is clicked.
            if ("sub".equals(folders.getAdapter().getItem(i)))
                folders.performItemClick(null, i, i);
        }
        // The OK button is located by its label text from resources, not by an id.
        findButton(chooser.getWindow().getDecorView(), chooser.getString(ViewBindings.string("sodk_editor_choose_path_ok"))).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return proposed;
    }

    /** Taps the editor's Menu, then its entry of this title. */
    private static void menuEntry(AppNUIActivity editor, String title) {
        // The popup opened by Menu is taken as the latest one that ShadowPopupMenu recorded.
        findButton(editor.getWindow().getDecorView(), "Menu").performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        MenuItem entry = null;
        for (int i = 0; i < menu.size(); i++) {
            // Titles are compared with contentEquals because menu titles are CharSequences; if
            // several titles match, the last one is kept.
            if (title.contentEquals(menu.getItem(i).getTitle()))
                entry = menu.getItem(i);
        }
        assertNotNull(entry);
        // performIdentifierAction returns true only when an item handles the id, so this also
        // checks that the entry is wired.
        assertTrue(menu.performIdentifierAction(entry.getItemId(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editorMenuSavesACopyInTheChosenFolderAndSharesTheDocument() throws Exception {
        new File(docs, "sub").mkdirs();
        ExplorerActivity explorer = previewNotes();
        AppNUIActivity editor = Robolectric.buildActivity(AppNUIActivity.class, openFromPreview(explorer)).setup().get();
        // Save as PDF proposes the bare name "notes" and writes a non-empty sub/notes.pdf. Save as
        // then goes through the same chooser and writes sub/notes.txt at the source's length.
        menuEntry(editor, "Save as PDF");
        assertEquals("notes", chooseSub(shadowOf(editor).getNextStartedActivity()));
        assertTrue(new File(docs, "sub/notes.pdf").length() > 0);
        menuEntry(editor, "Save as");
        Intent choose = shadowOf(editor).getNextStartedActivity();
        assertEquals(ChoosePathActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("notes", chooseSub(choose));
        assertEquals(new File(docs, "notes.txt").length(), new File(docs, "sub/notes.txt").length());

        ComponentName other = new ComponentName("org.example.reader", "org.example.reader.Open");
        // Registers an activity that accepts ACTION_SEND for any type, so the share has a target.
        // The started intent wraps the send in EXTRA_INTENT.
        shadowOf(editor.getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter takes = new IntentFilter(Intent.ACTION_SEND);
        takes.addCategory(Intent.CATEGORY_DEFAULT);
        takes.addDataType("*/*");
        shadowOf(editor.getPackageManager()).addIntentFilterForActivity(other, takes);
        menuEntry(editor, "Share");
        Intent send = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream, read back through the content resolver, must equal the original file
        // byte for byte.
        try (InputStream in = editor.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(new File(docs, "notes.txt").toPath()), in.readAllBytes());
        }
    }

    @Test
    public void recentDocumentsListWhatWasOpenedAndReopenIt() {
        ExplorerActivity explorer = previewNotes();
        // Opening notes.txt in the editor is what puts it in the recent documents grid checked
        // next.
        Robolectric.buildActivity(AppNUIActivity.class, openFromPreview(explorer)).setup();

        explorer.findViewById(ViewBindings.id("recent")).performClick();
        SOFileGrid grid = explorer.findViewById(ViewBindings.id("recent_grid"));
        // There must be exactly one recent entry. Tapping it reopens the file through the intent's
        // data URI instead of FOREIGN_DATA.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent open = shadowOf(explorer).getNextStartedActivity();
        assertEquals(AppNUIActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(docs, "notes.txt").getAbsolutePath(), open.getData().getPath());
    }

    @Test
    public void createNewOpensACopyOfTheBlankDocument() {
        ExplorerActivity explorer = startExplorer();
        explorer.findViewById(ViewBindings.id("create_new")).performClick();
        SOFileGrid grid = explorer.findViewById(ViewBindings.id("create_new_grid"));
        // Grid position 0 must produce a non-empty copy named document-blank.docx, opened in the
        // editor.
        grid.performItemClick(null, 0, 0);
        Intent open = shadowOf(explorer).getNextStartedActivity();
        assertEquals(AppNUIActivity.class.getName(), open.getComponent().getClassName());
        File made = new File(open.getData().getPath());
        assertEquals("document-blank.docx", made.getName());
        assertTrue(made.length() > 0);
    }

    @Test
    public void createNewOpensAnOffice2003Blank() {
        ExplorerActivity explorer = startExplorer();
        explorer.findViewById(ViewBindings.id("create_new")).performClick();
        ((SOFileGrid) explorer.findViewById(ViewBindings.id("create_new_grid"))).performItemClick(null, 5, 5);
        // Tapping grid position 5 is expected to open a copy named spreadsheet-office2003.xls.
        Intent open = shadowOf(explorer).getNextStartedActivity();
        assertEquals(AppNUIActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("spreadsheet-office2003.xls", new File(open.getData().getPath()).getName());
    }

    @Test
    public void renameThenDeleteFromThePreview() {
        ExplorerActivity explorer = previewNotes();
        explorer.findViewById(ViewBindings.id("preview_rename_button")).performClick();
        // The rename dialog's view is the EditText. The new base name "renamed" keeps the .txt
        // extension, so notes.txt becomes renamed.txt.
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("renamed");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(docs, "renamed.txt").exists());
        assertTrue(!new File(docs, "notes.txt").exists());

        explorer.findViewById(ViewBindings.id("preview_delete_button")).performClick();
        // Delete asks for confirmation first; only its positive button removes the file.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!new File(docs, "renamed.txt").exists());
    }

    @Test
    public void copyIntoAChosenFolderAndShare() {
        new File(docs, "sub").mkdirs();
        ExplorerActivity explorer = previewNotes();
        explorer.findViewById(ViewBindings.id("preview_copy_button")).performClick();
        Intent choose = shadowOf(explorer).getNextStartedActivity();
        assertEquals(ChoosePathActivity.class.getName(), choose.getComponent().getClassName());
        // The copy goes through chooseSub into sub, and the copy must have the same length as the
        // source.
        chooseSub(choose);
        assertEquals(new File(docs, "notes.txt").length(), new File(docs, "sub/notes.txt").length());

        explorer.findViewById(ViewBindings.id("preview_share_button")).performClick();
        // Sharing from the preview starts an ACTION_CHOOSER that wraps an ACTION_SEND carrying a
        // stream.
        Intent chooserIntent = shadowOf(explorer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooserIntent.getAction());
        Intent send = chooserIntent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void copyIntoItsOwnFolderLeavesTheFileWhole() {
        long before = new File(docs, "notes.txt").length();
        ExplorerActivity explorer = previewNotes();
        explorer.findViewById(ViewBindings.id("preview_copy_button")).performClick();
        ChoosePathActivity chooser = Robolectric.buildActivity(ChoosePathActivity.class,
                shadowOf(explorer).getNextStartedActivity()).setup().get();
        // Confirming without picking a subfolder targets the file's own folder; the unchanged
        // length shows the file is not truncated by copying it onto itself.
        findButton(chooser.getWindow().getDecorView(), chooser.getString(ViewBindings.string("sodk_editor_choose_path_ok"))).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, new File(docs, "notes.txt").length());
    }

    /**
     * Searches the view tree depth-first for the first ListView and returns null if there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView)
            return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = findList(g.getChildAt(i));
                if (l != null)
                    return l;
            }
        }
        return null;
    }

    /**
     * Searches the view tree depth-first for the first Button whose text equals the given string
     * and returns null if none matches.
     */
    private static View findButton(View v, String text) {
        if (v instanceof android.widget.Button && text.contentEquals(((android.widget.Button) v).getText()))
            return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View b = findButton(g.getChildAt(i), text);
                if (b != null)
                    return b;
            }
        }
        return null;
    }

    @Test
    public void printFromThePreviewHandsAPdfToThePrintFramework() {
        ExplorerActivity explorer = previewNotes();
        // The printing flag is cleared first, so the assertion below proves that this click set
        // it. The preview renders to print.pdf in the cache directory.
        PrintHelperPdf.setPrinting(false);
        explorer.findViewById(ViewBindings.id("preview_print_button")).performClick();
        assertTrue(PrintHelperPdf.isPrinting());
        assertTrue(new File(explorer.getCacheDir(), "print.pdf").length() > 0);
    }

    @Test
    public void presentationPreviewHasAPageASlideAndStartsTheSlideshow() throws Exception {
        // A three-slide deck is built with POI, so the preview counter reads "Page 1 of 3" and the
        // present button is shown.
        try (XMLSlideShow deck = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(new File(docs, "deck.pptx"))) {
            for (int i = 1; i <= 3; i++)
                deck.createSlide().createTextBox().setText("Slide " + i);
            deck.write(out);
        }
        ExplorerActivity explorer = startExplorer();
        ListView list = list(explorer);
        tapRow(list, explorer.getString(ViewBindings.string("sodk_editor_my_documents")));
        tapRow(list, "deck.pptx");
        assertEquals("Page 1 of 3", ((TextView) explorer.findViewById(ViewBindings.id("preview_page_counter"))).getText().toString());
        View present = explorer.findViewById(ViewBindings.id("preview_present_button"));
        assertEquals(View.VISIBLE, present.getVisibility());
        present.performClick();
        Intent show = shadowOf(explorer).getNextStartedActivity();
        assertEquals(SlideShowActivity.class.getName(), show.getComponent().getClassName());
        // The slideshow intent carries SESSION=true, like the editor intent.
        assertTrue(show.getBooleanExtra("SESSION", false));
    }

    @Test
    public void supportEntryOpensTheSupportScreen() {
        ExplorerActivity explorer = startExplorer();
        explorer.findViewById(ViewBindings.id("support")).performClick();
        Intent next = shadowOf(explorer).getNextStartedActivity();
        // The support row only has to start DoSupportActivity.
        assertEquals(DoSupportActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The device's network, as AppFile.isOnline finds it. */
    @Implements(className = "com.artifex.sonui.AppFile")
    public static class Network {
        /**
         * This static flag is returned by the shadowed isOnline; each cloud test sets it before
         * tapping a cloud row.
         */
        static boolean online;

        @Implementation
        public static boolean isOnline() {
            return online;
        }
    }

    /** Waits for a cloud listing to end, then goes back to the storage list from its breadcrumb. */
    private static void afterListingTapStorage(ExplorerActivity explorer) throws Exception {
        // Polls up to 500 times, 10 ms apart, while the progress view is visible, idling the
        // looper so the listing's results can post back.
        View progress = explorer.findViewById(ViewBindings.id("enumerate_progress"));
        for (int i = 0; i < 500 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once polling ends, the progress must be gone; then the first breadcrumb in names_bar
        // leads back to the storage list.
        assertEquals(View.GONE, progress.getVisibility());
        ((android.view.ViewGroup) explorer.findViewById(ViewBindings.id("names_bar"))).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = Network.class)
    public void googleDriveWithNoAccountEndsInTheErrorPathAndTheExplorerStaysUsable() throws Exception {
        Network.online = true;
        // The account permission is granted so the cloud row goes on to its account lookup. With
        // no account present, the listing ends in its error path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.GET_ACCOUNTS");
        ExplorerActivity explorer = startExplorer();
        ListView list = list(explorer);
        tapRow(list, "Google Drive");
        afterListingTapStorage(explorer);
        tapRow(list, explorer.getString(ViewBindings.string("sodk_editor_my_documents")));
        // rowOf throws if notes.txt is missing, so this call shows that the explorer still browses
        // local files after the cloud failure.
        rowOf(list, "notes.txt");
    }

    @Test
    @Config(shadows = Network.class)
    public void boxOfflineShowsTheConnectionErrorAndItsFailedSignInLeavesTheExplorerUsable() throws Exception {
        ExplorerActivity explorer = startExplorer();
        ListView list = list(explorer);
        // Going offline just before the first tap brings up the connection error dialog. Going
        // online again lets the second tap reach the failed sign-in.
        Network.online = false;
        tapRow(list, "Box");
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(explorer.getString(ViewBindings.string("sodk_editor_connection_error_title")),
                shadowOf(error).getTitle().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Network.online = true;
        tapRow(list, "Box");
        afterListingTapStorage(explorer);
        tapRow(list, explorer.getString(ViewBindings.string("sodk_editor_my_documents")));
        rowOf(list, "notes.txt");
    }

    @Test
    public void sortMenuOrdersTheFolderByNameThenBySizeBothWays() throws Exception {
        // big.txt holds 1000 'x' characters, larger than notes.txt's 11 bytes, and sorts first in
        // the default A to Z name order.
        write(new File(docs, "big.txt"), new String(new char[1000]).replace('\0', 'x'));
        ExplorerActivity explorer = startExplorer();
        ListView list = list(explorer);
        tapRow(list, explorer.getString(ViewBindings.string("sodk_editor_my_documents")));
        assertEquals("big.txt", ((FileListItem) list.getAdapter().getItem(0)).file.getName());

        // name A to Z is the default, so a first tap on name gives Z to A
        View name = explorer.findViewById(ViewBindings.id("sort_name_button"));
        name.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("notes.txt", ((FileListItem) list.getAdapter().getItem(0)).file.getName());
        // another button starts ascending, smallest first, then a second tap descends
        View size = explorer.findViewById(ViewBindings.id("sort_size_button"));
        // Ascending size puts notes.txt (11 bytes) first; the second tap reverses to big.txt (1000
        // bytes).
        size.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("notes.txt", ((FileListItem) list.getAdapter().getItem(0)).file.getName());
        size.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("big.txt", ((FileListItem) list.getAdapter().getItem(0)).file.getName());
        // Only the button of the active sort stays selected.
        assertTrue(size.isSelected());
        assertTrue(!name.isSelected());
    }

    @Test
    public void aDocumentThatCannotBeOpenedIsReportedAndThePreviewCloses() throws Exception {
        // broken.pdf has a .pdf name but text content, so loading it fails when the preview opens.
        write(new File(docs, "broken.pdf"), "not a pdf");
        ExplorerActivity explorer = startExplorer();
        ListView list = list(explorer);
        tapRow(list, explorer.getString(ViewBindings.string("sodk_editor_my_documents")));
        tapRow(list, "broken.pdf");
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(explorer.getString(ViewBindings.string("sodk_editor_unable_to_load_document_title")),
                shadowOf(error).getTitle().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the load error hides the preview and shows the storage panel again.
        assertEquals(View.GONE, explorer.findViewById(ViewBindings.id("preview_panel")).getVisibility());
        assertEquals(View.VISIBLE, explorer.findViewById(ViewBindings.id("storage_panel")).getVisibility());
    }

}
