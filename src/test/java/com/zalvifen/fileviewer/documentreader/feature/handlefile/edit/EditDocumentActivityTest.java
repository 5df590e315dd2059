package com.zalvifen.fileviewer.documentreader.feature.handlefile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ui.HomeFragment;
import app.ui.binding.HomeBinding;
import app.ui.binding.PromoBannerBinding;
import app.ui.dialog.PromoBannerFragment;

import com.zalvifen.fileviewer.documentreader.LaunchApp;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.create.CreateFileActivity;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;

/**
 * Editor jobs on a new document made from the blank Word document (Home, Create, first row): leaving it unchanged
 * drops it; typed text makes back ask, and the prompt keeps editing, discards, or saves and keeps it; undo and redo.
 */
@RunWith(RobolectricTestRunner.class)
public class EditDocumentActivityTest {
    private File file;

    private EditDocumentActivity openBlank() throws Exception {
        MainDocumentActivity home = LaunchApp.home().get();
        ShadowLooper.idleMainLooper();
        HomeFragment homeTab = (HomeFragment) home.arrayTabFragment.get(0);
        RecyclerView types = ((HomeBinding) homeTab.requireBinding()).rvDocType;
        types.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent create = shadowOf(home).getNextStartedActivity();
        CreateFileActivity creator = Robolectric.buildActivity(CreateFileActivity.class, create).setup().visible().get();
        ShadowLooper.idleMainLooper();
        RecyclerView blanks = creator.findViewById(2131362824);
        blanks.measure(0, 0);
        blanks.layout(0, 0, 480, 800);
        blanks.getChildAt(0).performClick();
        Intent edit = shadowOf(creator).getNextStartedActivity();
        file = new File(edit.getData().getPath());
        assertEquals("document-blank.docx", file.getName());
        return Robolectric.buildActivity(EditDocumentActivity.class, edit).setup().get();
    }

    private static void type(EditDocumentActivity editor, String text) {
        EditText field = editor.findViewById(R.id.v2);
        field.requestFocus();
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static PromoBannerBinding back(EditDocumentActivity editor) {
        editor.onBackPressed();
        ShadowLooper.idleMainLooper();
        PromoBannerFragment prompt = null;
        for (androidx.fragment.app.Fragment f : editor.getSupportFragmentManager().getFragments()) {
            if (f instanceof PromoBannerFragment)
                prompt = (PromoBannerFragment) f;
        }
        return prompt == null ? null : (PromoBannerBinding) prompt.requireBinding();
    }

    private String savedText() throws Exception {
        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(file)); XWPFWordExtractor words = new XWPFWordExtractor(doc)) {
            return words.getText();
        }
    }

    @Test
    public void backOnAnUnchangedBlankDeletesItsCopyAndLeaves() throws Exception {
        EditDocumentActivity editor = openBlank();
        assertNull(back(editor));
        assertFalse(file.exists());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void typedTextMakesBackAskAndSaveKeepsTheNewDocument() throws Exception {
        EditDocumentActivity editor = openBlank();
        type(editor, "Dear reader");
        PromoBannerBinding prompt = back(editor);
        assertNotNull(prompt);
        prompt.tvReview.performClick();                 // save
        ShadowLooper.idleMainLooper();
        assertTrue(editor.isFinishing());
        assertTrue(savedText().contains("Dear reader"));
    }

    @Test
    public void promptKeepsEditingOrDiscards() throws Exception {
        EditDocumentActivity editor = openBlank();
        type(editor, "draft");
        back(editor).tvContent.performClick();          // keep editing
        ShadowLooper.idleMainLooper();
        assertFalse(editor.isFinishing());
        assertTrue(file.exists());

        back(editor).tvHeart.performClick();            // discard
        assertFalse(file.exists());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void undoAndRedoStepOverTheTypedTexts() throws Exception {
        EditDocumentActivity editor = openBlank();
        type(editor, "first line");
        type(editor, "second line");
        editor.findViewById(R.id.v9).performClick();    // undo
        editor.findViewById(R.id.v9).performClick();    // undo
        editor.findViewById(R.id.v10).performClick();   // redo
        back(editor).tvReview.performClick();
        String saved = savedText();
        assertTrue(saved.contains("first line"));
        assertFalse(saved.contains("second line"));
    }
}
