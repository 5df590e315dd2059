/*
 * Robolectric tests of the feedback screen, reached the way a user gets there: the home settings
 * tile, then the settings feedback row, with each next screen built from the intent the previous
 * one started. After the screen starts, the category is picked by opening the spinner and clicking
 * the matching entry in its popup list. The tests then check that the send button only enables for
 * non-blank text, that sending mails the text with the category in the subject, and that the
 * review category starts ReviewInAppActivity instead of mailing.
 */
package com.zalvifen.fileviewer.documentreader.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import app.home.ui.HomeFragment;
import app.model.ItemSelection;
import app.ui.binding.HomeBinding;

import com.zalvifen.fileviewer.documentreader.LaunchApp;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J37: feedback is mailed under the chosen category; the review category opens the review step instead. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /** Home, the settings tile, then the settings' feedback row; the user picks the category from the spinner. */
    private FeedbackActivity start(String category) throws Exception {
        MainDocumentActivity home = LaunchApp.home().get();
        ((HomeBinding) ((HomeFragment) home.arrayTabFragment.get(0)).requireBinding()).settingLayout.performClick();
        // The settings screen is built from the intent the home tile actually started, so whatever
        // the tile puts in that intent reaches the screen.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.btn_suggestion).performClick();
        // visible() attaches the window, which the spinner needs before it can show its dropdown
        // popup.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(settings).getNextStartedActivity()).setup().visible().get();

        Spinner spinner = activity.findViewById(R.id.spinner_suggest);
        spinner.performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric records the most recent popup window; that is the spinner's dropdown opened
        // by the click above.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        for (int i = 0; i < list.getCount(); i++) {
            // Entries are matched by the name of their ItemSelection. getChildAt takes an index
            // among the visible children, so the position is offset by the first visible one. If
            // no name matches, no click happens and the spinner keeps its default choice.
            if (((ItemSelection) list.getItemAtPosition(i)).name.equals(category)) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
            }
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Searches the view tree depth first and returns the first ListView found in pre-order, or
     * null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void mailsTheTextUnderTheChosenCategory() throws Exception {
        String bugs = RuntimeEnvironment.getApplication().getString(R.string.report_bugs_in_app);
        FeedbackActivity activity = start(bugs);
        // The bug-report category sits at spinner position 2.
        assertEquals(2, ((Spinner) activity.findViewById(R.id.spinner_suggest)).getSelectedItemPosition());

        EditText content = activity.findViewById(R.id.edt_content);
        // Text made only of spaces leaves send disabled, so blank input is not enough to enable
        // it.
        content.setText("   ");
        assertFalse(activity.findViewById(R.id.btn_send).isEnabled());
        content.setText("Crash on open");
        assertTrue(activity.findViewById(R.id.btn_send).isEnabled());

        activity.findViewById(R.id.btn_send).performClick();
        // The send action starts a chooser, and the mail intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The subject is the fixed prefix followed by the chosen category's label.
        assertEquals("Feedback-Document Reader-" + bugs, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Crash on open", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFeedBackSend());
    }

    @Test
    public void reviewCategoryOpensTheReviewStep() throws Exception {
        // The review category reroutes send: no mail is started, and the feedback-sent flag stays
        // false.
        FeedbackActivity activity = start(RuntimeEnvironment.getApplication().getString(R.string.review_of_the_app));
        ((EditText) activity.findViewById(R.id.edt_content)).setText("Nice");
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals(ReviewInAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFeedBackSend());
    }
}
