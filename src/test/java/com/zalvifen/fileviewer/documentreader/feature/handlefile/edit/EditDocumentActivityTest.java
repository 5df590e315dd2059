/*
 * Opens a fresh blank Word document in the editor as a user does, then checks what back, the back
 * prompt, saving and undo/redo do to the copy on disk. openBlank() goes through the home screen,
 * the create screen and the first blank row, and keeps the copy's File in a field. type() edits
 * the text field, and back() presses back and returns the prompt's binding, or null when no prompt
 * fragment exists. saveThroughPicker() answers the create-document request with a chosen file.
 * savedText() reads files back with Apache POI, so the asserts compare the words stored on disk,
 * not the screen.
 */
package com.zalvifen.fileviewer.documentreader.feature.handlefile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

/**
 * Editor jobs on a new document made from the blank Word document (Home, Create, first row): leaving it unchanged
 * drops it; typed text makes back ask, and the prompt keeps editing, discards, or saves it where the user picks; undo and redo.
 */
@RunWith(RobolectricTestRunner.class)
public class EditDocumentActivityTest {
    /**
     * The editor's working copy, set by each openBlank call; the tests check whether it still
     * exists after back.
     */
    private File file;

    private EditDocumentActivity openBlank() throws Exception {
        MainDocumentActivity home = LaunchApp.home().get();
        ShadowLooper.idleMainLooper();
        HomeFragment homeTab = (HomeFragment) home.arrayTabFragment.get(0);
        RecyclerView types = ((HomeBinding) homeTab.requireBinding()).rvDocType;
        // Position 5 on the home type list is the tile that opens CreateFileActivity, the same
        // tile CreateFileActivityTest checks by its label.
        types.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent create = shadowOf(home).getNextStartedActivity();
        CreateFileActivity creator = Robolectric.buildActivity(CreateFileActivity.class, create).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // The blank rows sit in this list; measure and layout give it bound children, so
        // getChildAt(0) is the first blank.
        RecyclerView blanks = creator.findViewById(2131362824);
        blanks.measure(0, 0);
        blanks.layout(0, 0, 480, 800);
        blanks.getChildAt(0).performClick();
        Intent edit = shadowOf(creator).getNextStartedActivity();
        file = new File(edit.getData().getPath());
        assertEquals("document-blank.docx", file.getName());
        // Built from the recorded intent, so the editor opens the copy named in its data URI.
        return Robolectric.buildActivity(EditDocumentActivity.class, edit).setup().get();
    }

    private static void type(EditDocumentActivity editor, String text) {
        EditText field = editor.findViewById(R.id.v2);
        field.requestFocus();
        // After setText the edit is committed with IME_ACTION_DONE; the undo test expects one undo
        // step for each type() call.
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static PromoBannerBinding back(EditDocumentActivity editor) {
        // Idling the main looper lets the prompt fragment's transaction run before the fragment
        // manager is searched.
        editor.onBackPressed();
        ShadowLooper.idleMainLooper();
        PromoBannerFragment prompt = null;
        // Every fragment is scanned and the last PromoBannerFragment listed is the one kept.
        for (androidx.fragment.app.Fragment f : editor.getSupportFragmentManager().getFragments()) {
            if (f instanceof PromoBannerFragment)
                prompt = (PromoBannerFragment) f;
        }
        return prompt == null ? null : (PromoBannerBinding) prompt.requireBinding();
    }

    private static String savedText(File file) throws Exception {
        // try-with-resources closes both resources. getText returns all paragraph text, so
        // contains() matches however the lines are split.
        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(file)); XWPFWordExtractor words = new XWPFWordExtractor(doc)) {
            return words.getText();
        }
    }

    /** Saves from the back prompt; plays the system's picker by answering its request with a file in the storage. */
    private static File saveThroughPicker(EditDocumentActivity editor) {
        // On the prompt, tvReview is the save choice. Its click asks for a location with
        // ACTION_CREATE_DOCUMENT, which Robolectric records instead of showing a picker.
        back(editor).tvReview.performClick();
        ShadowLooper.idleMainLooper();
        Intent ask = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, ask.getAction());
        // The suggested title is the blank's file name, not the name that gets picked below.
        assertEquals("document-blank.docx", ask.getStringExtra(Intent.EXTRA_TITLE));
        File picked = new File(Environment.getExternalStorageDirectory(), "Documents/Letter.docx");
        picked.getParentFile().mkdirs();
        // receiveResult delivers RESULT_OK with a file URI for the picked path, standing where the
        // picker's returned document URI would be.
        shadowOf(editor).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowLooper.idleMainLooper();
        return picked;
    }

    @Test
    public void backOnAnUnchangedBlankDeletesItsCopyAndLeaves() throws Exception {
        EditDocumentActivity editor = openBlank();
        // No prompt appears because nothing was typed, and the copy made from the blank is deleted
        // as the editor finishes.
        assertNull(back(editor));
        assertFalse(file.exists());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void typedTextMakesBackAskAndSaveKeepsTheNewDocumentWhereThePickerSays() throws Exception {
        EditDocumentActivity editor = openBlank();
        type(editor, "Dear reader");
        File picked = saveThroughPicker(editor);
        assertTrue(savedText(picked).contains("Dear reader"));
        // The "Saved" toast confirms the write before back is tried again.
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertNull(back(editor));                       // saved: back leaves without asking
        assertTrue(editor.isFinishing());
        openBlank();                                    // the next blank leaves it whole
        assertTrue(savedText(picked).contains("Dear reader"));
    }

    @Test
    public void promptKeepsEditingOrDiscards() throws Exception {
        EditDocumentActivity editor = openBlank();
        type(editor, "draft");
        back(editor).tvContent.performClick();          // keep editing
        ShadowLooper.idleMainLooper();
        assertFalse(editor.isFinishing());
        // The copy survives the keep-editing choice, so the later discard is what removes it.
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
        // Two undos step back over both typed texts and one redo restores the first, so the saved
        // file must contain the first line and not the second.
        editor.findViewById(R.id.v9).performClick();    // undo
        editor.findViewById(R.id.v9).performClick();    // undo
        editor.findViewById(R.id.v10).performClick();   // redo
        String saved = savedText(saveThroughPicker(editor));
        assertTrue(saved.contains("first line"));
        assertFalse(saved.contains("second line"));
    }
}
