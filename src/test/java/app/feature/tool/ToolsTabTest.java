package app.feature.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filelist.ImageListFragment;
import app.filesearch.FileSearchFragment;
import app.filesearch.ToolMenuFragment;
import app.model.PdfTool;
import app.ui.binding.FragmentMainBinding;
import app.ui.binding.ImageListBinding;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.LaunchApp;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Tools tab, paid user: PDF to images on a chosen PDF lists its pages. */
    @Test
    public void pdfToImagesListsThePagesOfTheChosenPdf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(app);
        LaunchApp.grantStorage(app);
        File pdf = new File(Environment.getExternalStorageDirectory(), "Documents/report.pdf");
        pdf.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 3; i++) {
                document.addPage(new PDPage());
            }
            document.save(pdf);
        }
        MainDocumentActivity activity = LaunchApp.home().get();
        // paid only by the test
        App.instance.getSharedPref().setPremium(true);

        // the user opens the Tools tab and taps the PDF to images tile
        activity.findViewById(R.id.nav_tools).performClick();
        idle();
        DialogFragmentHost host = (DialogFragmentHost) activity.arrayTabFragment.get(2);
        ToolMenuFragment menu = (ToolMenuFragment) host.getChildFragmentManager().findFragmentByTag("f0");
        LaunchApp.tapTool(menu, PdfTool.PDF_TO_IMAGE);

        // in the file search, the user opens the all-files page, chooses the PDF and taps the action button
        FileSearchFragment search = (FileSearchFragment) activity.getSupportFragmentManager().findFragmentByTag(FileSearchFragment.class.getName());
        FragmentMainBinding views = (FragmentMainBinding) search.requireBinding();
        views.templateTab.performClick();
        idle();
        RecyclerView docs = null;
        for (int i = 0; i < 100 && (docs == null || docs.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            idle();
            docs = search.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.recyclerView);
        }
        assertEquals(1, docs.getAdapter().getItemCount());
        row(docs, 0).itemView.performClick();
        idle();
        views.actionButton.performClick();
        ImageListFragment images = LaunchApp.awaitFragment(activity.getSupportFragmentManager(), ImageListFragment.class);

        RecyclerView list = ((ImageListBinding) images.requireBinding()).recycler;
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("2", ((TextView) list.getChildAt(2).findViewById(R.id.itemTitleText)).getText().toString());
    }
}
