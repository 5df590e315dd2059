/*
 * Opens a generated text file in the viewer through the Files tab and drives its controls: the
 * go-to-page dialog, the find bar, share and snapshot. open() writes the file and hands off to
 * LaunchApp.viewer, which waits until the viewer reports pages. snapshot() taps the control and
 * polls for the recorded start. The controls are looked up with raw integer ids held as constants.
 */
package com.zalvifen.fileviewer.documentreader.feature.handlefile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;


import app.ui.binding.PageRangeBinding;
import app.ui.dialog.PageRangeDialog;

import com.zalvifen.fileviewer.documentreader.LaunchApp;
import com.zalvifen.fileviewer.documentreader.feature.snap.SnapDocActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

/** Viewer jobs: view a document, find text, go to a page, share, and snapshot into the snap editor. */
@RunWith(RobolectricTestRunner.class)
public class ViewDocumentActivityTest {
    /**
     * Raw resource ids for the viewer's controls; each must equal the generated R value, or
     * findViewById returns null.
     */
    private static final int BTN_SEARCH = 2131362044, LAYOUT_SEARCH = 2131362537,
            BTN_CLEAR = 2131362985, EDT_SEARCH = 2131362987, BTN_GOTO = 2131362029, BTN_SHARE = 2131362046,
            BTN_SNAP = 2131362047, HEADER = 2131363176, SNAP_AREA = 2131362224, MENU = 2131362529;

    /** A text document of these lines, opened as a user opens it: its row on the home screen's Files tab, then the viewer that the tap starts. */
    public static ViewDocumentActivity open(int lines) throws Exception {
        // Each open call overwrites the same path, so every test starts from a file with exactly
        // the requested number of lines.
        File file = new File(Environment.getExternalStorageDirectory(), "Documents/notes.txt");
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            for (int i = 0; i < lines; i++) {
                out.write("line " + i + "\n");
            }
        }
        ViewDocumentActivity viewer = LaunchApp.viewer("notes.txt");
        return viewer;
    }

    /** Taps Snapshot in the viewer and returns the intent of the screen that it starts. */
    public static Intent snapshot(ViewDocumentActivity viewer) throws InterruptedException {
        viewer.findViewById(BTN_SNAP).performClick();
        Intent started = null;
        // Up to 100 polls of 20 ms, since the start may be recorded only after queued work runs;
        // returns null if nothing started.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            started = Shadows.shadowOf(viewer).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void showsTheDocumentAndGoesToATypedPage() throws Exception {
        ViewDocumentActivity activity = open(120);
        // Here 120 lines lay out as 3 pages, so only page numbers 1 to 3 are accepted below.
        assertEquals(3, activity.getPageCount());

        activity.findViewById(BTN_GOTO).performClick();
        ShadowLooper.idleMainLooper();
        PageRangeDialog dialog = (PageRangeDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(PageRangeDialog.class.getSimpleName());
        assertNotNull(dialog);
        PageRangeBinding binding = (PageRangeBinding) dialog.requireBinding();
        // With the field still empty, the confirm button starts disabled.
        assertFalse(binding.confirmButton.isEnabled());
        binding.pageInput.setText("4");            // out of range
        assertFalse(binding.confirmButton.isEnabled());
        binding.pageInput.setText("12345678901");  // kept to the digits an int holds
        assertFalse(binding.confirmButton.isEnabled());
        binding.pageInput.setText("3");
        assertTrue(binding.confirmButton.isEnabled());
        binding.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        // The typed page 3 shows as index 2, because getCurrentPage counts from zero.
        assertEquals(2, activity.mNUIView.nuiView.getCurrentPage());
    }

    @Test
    public void findBarOpensSaysWhenNothingMatchesClearsAndCloses() throws Exception {
        ViewDocumentActivity activity = open(10);
        activity.findViewById(BTN_SEARCH).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(LAYOUT_SEARCH).getVisibility());
        // Opening the find bar hides the header in its place.
        assertEquals(View.GONE, activity.findViewById(HEADER).getVisibility());
        EditText field = activity.findViewById(EDT_SEARCH);
        field.setText("zebra");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "zebra" appears in none of the "line N" texts, so the search shows the no-match toast.
        assertEquals("No match found", ShadowToast.getTextOfLatestToast());
        field.setText("line 3");
        activity.findViewById(BTN_CLEAR).performClick();   // clears the text first
        assertEquals("", field.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(LAYOUT_SEARCH).getVisibility());
        activity.findViewById(BTN_CLEAR).performClick();   // empty: closes like done
        assertEquals(View.GONE, activity.findViewById(LAYOUT_SEARCH).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(HEADER).getVisibility());
    }

    @Test
    public void shareSendsTheFile() throws Exception {
        ViewDocumentActivity activity = open(10);
        activity.findViewById(BTN_SHARE).performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and EXTRA_STREAM must carry the
        // shared file's URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void snapshotOpensTheSnapEditor() throws Exception {
        ViewDocumentActivity activity = open(10);
        assertNull(((ViewGroup) activity.findViewById(SNAP_AREA)).findViewById(MENU));   // the picture leaves the menu out
        Intent started = snapshot(activity);
        assertNotNull(started);
        assertEquals(SnapDocActivity.class.getName(), started.getComponent().getClassName());
        // The intent's data URI must name a regular file that exists, which is what isFile checks.
        assertTrue(new File(started.getData().getPath()).isFile());
    }
}
