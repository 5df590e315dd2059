package com.zalvifen.fileviewer.documentreader.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.zalvifen.fileviewer.documentreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J37: feedback is mailed under the chosen category; the review category opens the review step instead. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private FeedbackActivity start(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("key_type_feedback", category);
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    @Test
    public void mailsTheTextUnderTheChosenCategory() {
        String bugs = RuntimeEnvironment.getApplication().getString(R.string.report_bugs_in_app);
        FeedbackActivity activity = start(bugs);
        assertEquals(2, ((Spinner) activity.findViewById(R.id.spinner_suggest)).getSelectedItemPosition());

        EditText content = activity.findViewById(R.id.edt_content);
        content.setText("   ");
        assertFalse(activity.findViewById(R.id.btn_send).isEnabled());
        content.setText("Crash on open");
        assertTrue(activity.findViewById(R.id.btn_send).isEnabled());

        activity.findViewById(R.id.btn_send).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Feedback-Document Reader-" + bugs, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Crash on open", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFeedBackSend());
    }

    @Test
    public void reviewCategoryOpensTheReviewStep() {
        FeedbackActivity activity = start(RuntimeEnvironment.getApplication().getString(R.string.review_of_the_app));
        ((EditText) activity.findViewById(R.id.edt_content)).setText("Nice");
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals(ReviewInAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFeedBackSend());
    }
}
