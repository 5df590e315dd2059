package app.feature.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filelist.FileListFragment;
import app.filelist.ImageListFragment;
import app.filesearch.FileSearchFragment;
import app.filesearch.ToolMenuFragment;
import app.model.PdfTool;
import app.ui.binding.FragmentMainBinding;
import app.ui.binding.ImageListBinding;
import app.ui.binding.RewardDialogBinding;
import app.ui.dialog.RewardDialogFragment;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.LaunchApp;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

    private File pdf;
    private ActivityController<MainDocumentActivity> home;

    @After
    public void tearDown() {
        // the next test's home screen alone hears the file search's events
        home.pause().stop().destroy();
    }

    /** The home screen's Tools tab over a 3-page Documents/report.pdf, paid or not (set by the test alone). */
    private DialogFragmentHost toolsTab(boolean paid) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(app);
        LaunchApp.grantStorage(app);
        pdf = new File(Environment.getExternalStorageDirectory(), "Documents/report.pdf");
        pdf.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 3; i++) {
                document.addPage(new PDPage());
            }
            document.save(pdf);
        }
        home = LaunchApp.home();
        MainDocumentActivity activity = home.get();
        App.instance.getSharedPref().setPremium(paid);
        activity.findViewById(R.id.nav_tools).performClick();
        idle();
        return (DialogFragmentHost) activity.arrayTabFragment.get(2);
    }

    /** In the file search that a tool tile leads to: the all-files page, the PDF chosen, the action button; the image list. */
    private ImageListFragment chooseThePdf(MainDocumentActivity activity) throws Exception {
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
        View doc = row(docs, 0).itemView;
        // its size as the other lists show it
        assertTrue(((TextView) doc.findViewById(R.id.subtitleText)).getText().toString()
                .endsWith(" | " + Formatter.formatFileSize(activity, pdf.length())));
        doc.performClick();
        idle();
        views.actionButton.performClick();
        return LaunchApp.awaitFragment(activity.getSupportFragmentManager(), ImageListFragment.class);
    }

    /** Tools tab, paid user: PDF to images on a chosen PDF lists its pages; Save shows the saved folder's images. */
    @Test
    public void pdfToImagesListsThePagesOfTheChosenPdf() throws Exception {
        DialogFragmentHost host = toolsTab(true);
        MainDocumentActivity activity = (MainDocumentActivity) host.requireActivity();

        // the user taps the PDF to images tile and chooses the PDF in the file search
        ToolMenuFragment menu = (ToolMenuFragment) host.getChildFragmentManager().findFragmentByTag("f0");
        LaunchApp.tapTool(menu, PdfTool.PDF_TO_IMAGE);
        ImageListFragment images = chooseThePdf(activity);

        RecyclerView list = ((ImageListBinding) images.requireBinding()).recycler;
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("2", ((TextView) list.getChildAt(2).findViewById(R.id.itemTitleText)).getText().toString());

        // select all, Save: the saved folder's screen shows the three images
        ((ImageListBinding) images.requireBinding()).selectText.performClick();
        idle();
        ((ImageListBinding) images.requireBinding()).saveText.performClick();
        idle();
        FileListFragment saved = (FileListFragment) activity.getSupportFragmentManager().findFragmentByTag(FileListFragment.class.getName());
        assertTrue(saved.isVisible());
        ImageListBinding folder = (ImageListBinding) saved.requireBinding();
        assertEquals("report", folder.tvNameFile.getText().toString());
        assertEquals(3, folder.rcvImageLGrid.getAdapter().getItemCount());
        assertEquals(View.GONE, folder.layoutNoFile.getVisibility());
    }

    /** Tools tab, free user: the PDF to images tile's tap shows the offer; its buttons. */
    private static RewardDialogBinding offerOfPdfToImages(DialogFragmentHost host) {
        ToolMenuFragment menu = (ToolMenuFragment) host.getChildFragmentManager().findFragmentByTag("f0");
        LaunchApp.tapTool(menu, PdfTool.PDF_TO_IMAGE);
        RewardDialogFragment offer = (RewardDialogFragment) menu.getChildFragmentManager().findFragmentByTag(RewardDialogFragment.class.getSimpleName());
        return (RewardDialogBinding) offer.requireBinding();
    }

    /** Tools tab, free user: the offer's "Use for free" goes to the file search, the tool runs on the chosen PDF and
     *  uses up one of the day's free uses. */
    @Test
    public void aFreeUseRunsTheToolOnAChosenPdf() throws Exception {
        DialogFragmentHost host = toolsTab(false);
        MainDocumentActivity activity = (MainDocumentActivity) host.requireActivity();
        int uses = App.instance.getSharedPref().getUserReward().getCount();

        RewardDialogBinding buttons = offerOfPdfToImages(host);
        assertEquals(activity.getString(R.string.tools_watch_ad), buttons.tvWaitTime.getText().toString());
        assertEquals(activity.getString(R.string.tools_reward_use), buttons.tvCancel.getText().toString());
        buttons.tvCancel.performClick();
        idle();

        ImageListFragment images = chooseThePdf(activity);
        assertEquals(3, ((ImageListBinding) images.requireBinding()).recycler.getAdapter().getItemCount());
        assertEquals(uses - 1, App.instance.getSharedPref().getUserReward().getCount());
    }

    /** Tools tab, free user: an ad that fails to load leaves no tool converting, so the next one can run. */
    @Test
    public void aFailedAdLeavesTheToolFreeToRun() throws Exception {
        DialogFragmentHost host = toolsTab(false);

        offerOfPdfToImages(host).tvWaitTime.performClick();
        idle();

        assertFalse(host.getViewModel().converting);
    }
}
