/*
 * Writes a three-slide deck to Documents with Apache POI, opens it through LaunchApp.viewer as if
 * from the Files tab, and taps the viewer's slideshow control. The SlideActivity is built from the
 * recorded intent and then sent back. The viewer, still alive beside it, must afterwards request
 * portrait and be on its first page.
 */
package com.zalvifen.fileviewer.documentreader.feature.handlefile.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;



import com.zalvifen.fileviewer.documentreader.LaunchApp;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** Slideshow job: a deck opened from the Files tab plays in the app's slideshow, and back returns the viewer to its page, held in portrait. */
@RunWith(RobolectricTestRunner.class)
public class SlideActivityTest {

    @Test
    public void backFromTheSlideshowReturnsTheViewerToItsPage() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Documents/deck.pptx");
        file.getParentFile().mkdirs();
        // Each slide gets one text box reading "Slide 1" through "Slide 3", and the deck is
        // written before both streams close.
        try (XMLSlideShow deck = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 1; i <= 3; i++) {
                deck.createSlide().createTextBox().setText("Slide " + i);
            }
            deck.write(out);
        }
        ViewDocumentActivity viewer = LaunchApp.viewer("deck.pptx");

        viewer.findViewById(2131362012).performClick();   // Slideshow
        Intent show = Shadows.shadowOf(viewer).getNextStartedActivity();
        assertEquals(SlideActivity.class.getName(), show.getComponent().getClassName());
        // Robolectric only records the start, so the slideshow is built here from that intent;
        // back must then finish it.
        SlideActivity slides = Robolectric.buildActivity(SlideActivity.class, show).setup().get();
        slides.onBackPressed();
        ShadowLooper.idleMainLooper();

        assertTrue(slides.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, viewer.getRequestedOrientation());
        // Page indexes count from zero, so 0 is the first page.
        assertEquals(0, viewer.mNUIView.nuiView.getCurrentPage());
    }
}
