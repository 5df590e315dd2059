package com.zalvifen.fileviewer.documentreader.feature.handlefile.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.edit.EditDocumentActivity;

import app.create.ActivityHolderAlt;
import app.ui.binding.RecyclerOnlyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** Create-document job: a blank document or template row is copied out and opened in the editor as a template. */
@RunWith(RobolectricTestRunner.class)
public class CreateFileActivityTest {

    @Test
    public void blankRowOpensACopyInTheEditor() {
        CreateFileActivity activity = Robolectric.buildActivity(CreateFileActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(2131362824);
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EditDocumentActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("IS_TEMPLATE", false));
        assertTrue(new File(started.getData().getPath()).isFile());
    }

    @Test
    public void templatesTabListsTheTemplatesAndOpensOne() {
        CreateFileActivity activity = Robolectric.buildActivity(CreateFileActivity.class).setup().visible().get();
        activity.getBinding().rightTabText.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = ((RecyclerOnlyBinding) ((ActivityHolderAlt) activity.tabFragments.get(1)).requireBinding()).recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Letter.docx", ((TextView) list.getChildAt(1).findViewById(R.id.tvNewFileName)).getText().toString());
        list.getChildAt(1).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EditDocumentActivity.class.getName(), started.getComponent().getClassName());
        File made = new File(started.getData().getPath());
        assertEquals("Letter.docx", made.getName());
        assertTrue(made.length() > 0);
    }
}
