/*
 * Builds a three-page blank PDF on external storage with PDFBox, opens it in the tool screen, and
 * runs the PDF-to-image tool through its reward offer. It first checks that the Convert strip is
 * hidden before any tool is picked. It then waits for the image list fragment and checks that the
 * adapter and the laid-out list both hold one card per page.
 */
package app.filelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.filesearch.ToolMenuFragment;
import app.model.PdfTool;
import app.ui.binding.ImageListBinding;
import app.ui.binding.RewardDialogBinding;
import app.ui.binding.ToolFileBinding;
import app.ui.dialog.RewardDialogFragment;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.zalvifen.fileviewer.documentreader.LaunchApp;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.home.page.tooldoc.ToolFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageListFragmentTest {
    /** PDF to images from the tool screen: the image list shows one card a page. */
    @Test
    public void showsThePageImagesOfAPdf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // PDFBox on Android needs its resource loader set up with a context before a document is
        // built or saved.
        PDFBoxResourceLoader.init(app);
        // The name here must match the one passed to toolScreen below, because the screen is
        // opened by that file name.
        File pdf = new File(Environment.getExternalStorageDirectory(), "report.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 3; i++) {
                document.addPage(new PDPage());
            }
            document.save(pdf);
        }
        ToolFileActivity activity = LaunchApp.toolScreen("report.pdf");
        // no Convert strip before a tool is chosen
        assertEquals(View.GONE, ((ToolFileBinding) activity.getBinding2()).bottomButton.getVisibility());

        // the user picks PDF to images; the offer that follows runs it on "Use for free"
        ToolMenuFragment menu = (ToolMenuFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        // The offer dialog is added to the menu fragment's child manager under its simple class
        // name, so it is looked up there and not on the activity.
        LaunchApp.tapTool(menu, PdfTool.PDF_TO_IMAGE);
        RewardDialogFragment offer = (RewardDialogFragment) menu.getChildFragmentManager().findFragmentByTag(RewardDialogFragment.class.getSimpleName());
        ((RewardDialogBinding) offer.requireBinding()).tvCancel.performClick();
        // awaitFragment is needed because the image list appears only after the conversion has
        // run; it is found on the activity's manager.
        ImageListFragment images = LaunchApp.awaitFragment(activity.getSupportFragmentManager(), ImageListFragment.class);

        RecyclerView list = ((ImageListBinding) images.requireBinding()).recycler;
        assertEquals(3, list.getAdapter().getItemCount());
        // A child count of 3, and not just an adapter count of 3, shows that every card was
        // actually laid out.
        assertEquals(3, list.getChildCount());
        assertTrue(list.getChildAt(0) instanceof CardView);
        // each card is titled with its page number
        assertEquals("2", ((TextView) list.getChildAt(2).findViewById(R.id.itemTitleText)).getText().toString());
    }
}
