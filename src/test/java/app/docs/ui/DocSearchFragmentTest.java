package app.docs.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import app.ui.binding.MainPagerBinding;

import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;

import document.files.DocumentIndex;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
/** The Docs tab of the home screen lists the documents that the index finds. */
public class DocSearchFragmentTest {
    private static File doc(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4\n".getBytes());
        }
        return file;
    }

    @Test
    public void listsTheDocumentsOfTheIndex() throws Exception {
        File keep = doc("Documents/keep.pdf");
        File gone = doc("Documents/gone.pdf");
        com.zalvifen.fileviewer.documentreader.LaunchApp.grantStorage(org.robolectric.RuntimeEnvironment.getApplication());
        DocumentIndex.resetIndex();
        MainDocumentActivity activity = Robolectric.buildActivity(MainDocumentActivity.class).setup().get();
        for (int i = 0; i < 200 && DocumentIndex.loadState != 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((MainPagerBinding) activity.getBinding()).pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        DocSearchFragment docs = (DocSearchFragment) activity.arrayTabFragment.get(3);
        docs.getSearchViewModel().applyFilter(docs.getSearchViewModel().currentFilter);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, docs.adapterDocFile.getItemCount());
    }
}
