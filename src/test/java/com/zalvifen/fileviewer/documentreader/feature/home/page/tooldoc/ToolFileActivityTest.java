package com.zalvifen.fileviewer.documentreader.feature.home.page.tooldoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import app.filelist.ImageListFragment;
import app.filesearch.ToolMenuFragment;
import app.model.PdfTool;
import app.model.ToolFile;
import app.ui.binding.ToolFileBinding;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/** The tool screen of one document: its name, the tools that fit a PDF, and a paid user's tool tap. */
@RunWith(RobolectricTestRunner.class)
public class ToolFileActivityTest {
    /** The tool screen of a one-page PDF, as the viewer's toolbar opens it. */
    private static ToolFileActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(app);
        File pdf = new File(Environment.getExternalStorageDirectory(), "report.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(pdf);
        }
        return LaunchApp.toolScreen("report.pdf");
    }

    @Test
    public void offersThePdfToolsForTheDocumentItIsGiven() throws Exception {
        ToolFileActivity activity = open();

        assertEquals("report.pdf", ((ToolFileBinding) activity.getBinding2()).fileNameText.getText().toString());
        ToolMenuFragment menu = (ToolMenuFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        // A PDF gets every tool but the conversion to PDF.
        assertEquals(5, menu.toolList.size());
        for (Object tool : menu.toolList) {
            assertFalse(((ToolFile) tool).type == PdfTool.FILE_TO_PDF);
        }

        // the shown tab's title has the selected colour: Tools first, then Files once it is tapped
        ToolFileBinding binding = (ToolFileBinding) activity.getBinding2();
        assertEquals(activity.textColorSelected, binding.normalText.getCurrentTextColor());
        assertEquals(activity.textColorNormal, binding.selectedText.getCurrentTextColor());
        binding.selectedText.performClick();
        assertEquals(activity.textColorNormal, binding.normalText.getCurrentTextColor());
        assertEquals(activity.textColorSelected, binding.selectedText.getCurrentTextColor());
    }

    /** Turning the screen ends the tool screen's first instance, and the app's own files stay. */
    @Test
    public void endingTheToolScreenKeepsTheAppsFiles() throws Exception {
        File kept = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        Files.write(kept.toPath(), "kept".getBytes());
        ToolFileActivity activity = open();

        activity.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(kept.exists());
    }

    /** A paid user's tap on a tool runs it at once (no offer, no Convert button): PDF to images shows the pages. */
    @Test
    public void aPaidUsersToolTapRunsTheTool() throws Exception {
        ToolFileActivity activity = open();
        // paid (test code only), once the store has answered at the start
        App.instance.getSharedPref().setPremium(true);

        ToolMenuFragment menu = (ToolMenuFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        LaunchApp.tapTool(menu, PdfTool.PDF_TO_IMAGE);
        assertNotNull(LaunchApp.awaitFragment(activity.getSupportFragmentManager(), ImageListFragment.class));
    }
}
