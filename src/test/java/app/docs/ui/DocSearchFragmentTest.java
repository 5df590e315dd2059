/*
 * Robolectric test that seeds two documents through LaunchApp, starts the home activity, switches
 * its pager to page 3 without animation, and checks that the fragment at index 3 of
 * arrayTabFragment has both documents in its adapter.
 */
package app.docs.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ui.binding.MainPagerBinding;

import com.zalvifen.fileviewer.documentreader.LaunchApp;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
/** The Docs tab of the home screen lists the documents that the index finds. */
public class DocSearchFragmentTest {
    @Test
    public void listsTheDocumentsOfTheIndex() throws Exception {
        LaunchApp.document("Documents/keep.pdf");
        LaunchApp.document("Documents/gone.pdf");
        MainDocumentActivity activity = LaunchApp.home().get();
        ((MainPagerBinding) activity.getBinding()).pager.setCurrentItem(3, false);
        // Draining the main looper runs the work queued by the page switch, so the tab's list is
        // filled before its adapter count is read.
        shadowOf(Looper.getMainLooper()).idle();
        DocSearchFragment docs = (DocSearchFragment) activity.arrayTabFragment.get(3);
        assertEquals(2, docs.adapterDocFile.getItemCount());
    }
}
