package com.zalvifen.fileviewer.documentreader.feature.handlefile.edit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import app.ui.binding.PromoBannerBinding;
import app.ui.dialog.PromoBannerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;

/** Editor jobs: leave an unchanged template (its temp copy goes), and the unsaved-changes prompt's keep and discard. */
@RunWith(RobolectricTestRunner.class)
public class EditDocumentActivityTest {

    private static File template() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "document-blank.txt");
        try (FileWriter out = new FileWriter(file)) {
            out.write("hello\n");
        }
        return file;
    }

    private static EditDocumentActivity open(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDocumentActivity.class)
                .setData(Uri.fromFile(file)).putExtra("IS_TEMPLATE", true);
        return Robolectric.buildActivity(EditDocumentActivity.class, intent).setup().get();
    }

    @Test
    public void backOnAnUnchangedTemplateDeletesItsCopyAndLeaves() throws Exception {
        File file = template();
        EditDocumentActivity activity = open(file);
        activity.onBackPressed();
        assertFalse(file.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promptKeepsEditingOrDiscards() throws Exception {
        File file = template();
        EditDocumentActivity activity = open(file);
        PromoBannerFragment prompt = new PromoBannerFragment();
        prompt.show(activity.getSupportFragmentManager(), "prompt");
        ShadowLooper.idleMainLooper();
        assertNotNull(prompt.listener);
        ((PromoBannerBinding) prompt.requireBinding()).tvContent.performClick();   // keep editing
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertTrue(file.exists());

        PromoBannerFragment again = new PromoBannerFragment();
        again.show(activity.getSupportFragmentManager(), "prompt");
        ShadowLooper.idleMainLooper();
        ((PromoBannerBinding) again.requireBinding()).tvHeart.performClick();      // discard
        assertFalse(file.exists());
        assertTrue(activity.isFinishing());
    }
}
