/*
 * Drives a saved picture from the editor's name dialog to the result screen and its three buttons
 * under Robolectric. Media stands in for the media store so the save writes a real file. Its
 * insert, openFile and query share one list, and an id is that list's size right after the insert,
 * so an id can only be opened or queried after its insert. The test polls for the started
 * activity, builds the result screen from that intent and checks the intent each button starts.
 */
package com.zalvifen.fileviewer.documentreader.feature.snap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import app.ui.binding.ScreenshotNameBinding;
import app.ui.binding.SnapBinding;
import app.ui.dialog.ScreenshotNameFragment;

import databinding.ActivitySnapResultBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Snap result jobs: share to a named app, open the picture, close. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnapResultActivityTest {
    /** The device's media store, as far as a saved picture needs it: an insert makes the file under its relative
     *  path, the picture is written into it, and a query answers its path. */
    public static final class Media extends ContentProvider {
        /**
         * Saved files in insert order; the file for id n sits at index n - 1.
         */
        private final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded so the resolver hands it calls.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The folder comes from RELATIVE_PATH under external storage and is created here, so
            // the later write has a parent directory.
            File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            dir.mkdirs();
            files.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".jpg"));
            // The id is the list size after the add: the first insert gets 1 and the second gets
            // 2, which openFile and query turn back into indexes 0 and 1.
            return ContentUris.withAppendedId(uri, files.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers one row with only the DATA column, whatever projection or selection is
            // asked.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{files.get((int) ContentUris.parseId(uri) - 1).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void sharesOpensAndCloses() throws Exception {
        // Registered before the editor opens so the save's media store calls reach Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        SnapDocActivity editor = SnapDocActivityTest.open();
        ((SnapBinding) editor.getBinding2()).tvRotate.performClick();   // save under a name
        // Idling runs the fragment transaction so the name dialog can be found by its tag.
        ShadowLooper.idleMainLooper();
        ScreenshotNameFragment name = (ScreenshotNameFragment) editor.getSupportFragmentManager().findFragmentByTag(ScreenshotNameFragment.class.getSimpleName());
        assertNotNull(name);
        ScreenshotNameBinding dialog = (ScreenshotNameBinding) name.requireBinding();
        dialog.nameInput.setText("report");
        dialog.saveButton.performClick();
        Intent intent = null;
        // The save finishes off the main thread: up to 100 rounds of 20 ms real sleep, about two
        // seconds, each idling the looper so posted work can start the next activity.
        for (int i = 0; i < 100 && intent == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            intent = Shadows.shadowOf(editor).getNextStartedActivity();
        }
        assertEquals(SnapResultActivity.class.getName(), intent.getComponent().getClassName());
        SnapResultActivity activity = Robolectric.buildActivity(SnapResultActivity.class, intent).setup().get();
        ActivitySnapResultBinding binding = (ActivitySnapResultBinding) activity.getBinding2();
        // The typed name comes back with the Sc_ prefix.
        assertEquals("Sc_report", binding.titleText.getText().toString());

        binding.camera.performClick();             // Instagram
        // The button starts a chooser, and the send intent sits inside it under EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.instagram.android", send.getPackage());

        binding.more.performClick();               // open
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        // Opening is wrapped in a chooser the same way.
        assertEquals(Intent.ACTION_VIEW, ((Intent) open.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        binding.next.performClick();               // close
        assertTrue(activity.isFinishing());
    }
}
