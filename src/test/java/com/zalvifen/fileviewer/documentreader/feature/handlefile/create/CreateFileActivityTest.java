/*
 * Drives the create screen as a user reaches it. The test starts from the home screen that
 * LaunchApp.home() returns, taps the sixth tile of the document-type list, and builds
 * CreateFileActivity from the intent that tap recorded. It then checks the tab labels' colours and
 * switches to the second tab. Finally it taps the second template row, whose intent must open the
 * editor on a non-empty copy named after the template.
 */
package com.zalvifen.fileviewer.documentreader.feature.handlefile.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.documentreader.LaunchApp;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;

import app.create.ActivityHolderAlt;
import app.home.ui.HomeFragment;
import app.ui.binding.HomeBinding;
import app.ui.binding.RecyclerOnlyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * Create-document job, Templates tab: a template row is copied out and opened in the editor. (The blank-document
 * rows are taken, from Home's Create tile on, by EditDocumentActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class CreateFileActivityTest {

    @Test
    public void templatesTabListsTheTemplatesAndOpensOne() throws Exception {
        // Home's Create tile (the type list's item of type id 10), labelled so, opens the create screen.
        MainDocumentActivity home = LaunchApp.home().get();
        ShadowLooper.idleMainLooper();
        RecyclerView types = ((HomeBinding) ((HomeFragment) home.arrayTabFragment.get(0)).requireBinding()).rvDocType;
        // Position 5 is the sixth tile; checking its label first means a change in the list's
        // order fails here rather than at a later step.
        assertEquals("Create", ((TextView) types.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.labelDocType)).getText().toString());
        types.findViewHolderForAdapterPosition(5).itemView.performClick();
        // getNextStartedActivity returns the intent the tap recorded, and Robolectric does not
        // start it, so the screen is built from that intent here.
        CreateFileActivity activity = Robolectric.buildActivity(CreateFileActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().visible().get();
        // The unselected tab's label reads on the screen's background and differs from the selected one's.
        int background = ((ColorDrawable) activity.getBinding().contentLayout.getBackground()).getColor();
        int dim = activity.getBinding().rightTabText.getCurrentTextColor();
        // ColorUtils.calculateContrast returns a ratio between 1 and 21, and the unselected label
        // must reach at least 3 against the background. The cast above requires the background to
        // be a ColorDrawable.
        assertTrue(ColorUtils.calculateContrast(dim, background) >= 3);
        assertNotEquals(activity.getBinding().leftTabText.getCurrentTextColor(), dim);
        activity.getBinding().rightTabText.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = ((RecyclerOnlyBinding) ((ActivityHolderAlt) activity.tabFragments.get(1)).requireBinding()).recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        // measure(0, 0) leaves both sides UNSPECIFIED. The layout then gives a 480 by 800 box, so
        // the RecyclerView binds child rows for getChildAt to find.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // getChildAt(1) is the second laid-out row, which equals the second adapter item only
        // while the list is unscrolled.
        assertEquals("Letter.docx", ((TextView) list.getChildAt(1).findViewById(R.id.tvNewFileName)).getText().toString());
        list.getChildAt(1).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EditDocumentActivity.class.getName(), started.getComponent().getClassName());
        // The copy's path comes from the data URI of the editor intent; a length above zero shows
        // the template's bytes were written.
        File made = new File(started.getData().getPath());
        assertEquals("Letter.docx", made.getName());
        assertTrue(made.length() > 0);
    }
}
