package com.zalvifen.fileviewer.documentreader.feature.handlefile.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;

/** Slideshow job: leaving the slideshow sends the viewer back to its page, held in portrait. */
@RunWith(RobolectricTestRunner.class)
public class SlideActivityTest {

    @Test
    public void backFromTheSlideshowReturnsTheViewerToItsPage() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Documents/slides.txt");
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            for (int i = 0; i < 120; i++) {
                out.write("slide line " + i + "\n");
            }
        }
        ViewDocumentActivity viewer = Robolectric.buildActivity(ViewDocumentActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get();

        SlideActivity slides = Robolectric.buildActivity(SlideActivity.class).setup().get();
        slides.onBackPressed();
        ShadowLooper.idleMainLooper();

        assertTrue(slides.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, viewer.getRequestedOrientation());
        assertEquals(0, viewer.mNUIView.nuiView.getCurrentPage());
    }
}
