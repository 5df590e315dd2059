package com.zalvifen.fileviewer.documentreader.feature.snap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import databinding.ActivitySnapResultBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

/** Snap result jobs: share to a named app, open the picture, close. */
@RunWith(RobolectricTestRunner.class)
public class SnapResultActivityTest {

    @Test
    public void sharesOpensAndCloses() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Sc_report.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapResultActivity.class)
                .putExtra("path_save", picture.getAbsolutePath());
        SnapResultActivity activity = Robolectric.buildActivity(SnapResultActivity.class, intent).setup().get();
        ActivitySnapResultBinding binding = (ActivitySnapResultBinding) activity.getBinding2();
        assertEquals("Sc_report", binding.titleText.getText().toString());

        binding.camera.performClick();             // Instagram
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.instagram.android", send.getPackage());

        binding.more.performClick();               // open
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ((Intent) open.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        binding.next.performClick();               // close
        assertTrue(activity.isFinishing());
    }
}
