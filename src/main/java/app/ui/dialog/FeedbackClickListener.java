/*
 * Click handler shared by the feedback dialog's views, where clickId picks the action: dismiss,
 * advance the page, refresh the submit state, or forward a row tap to an option checkbox. The
 * action button moves from the "problem" page to "feedback". From "feedback" it builds an email
 * intent from the checked options and typed text, then shows "thanks". All state lives in the
 * fragment, and the listener only reads its binding and currentPage.
 */
package app.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import app.ui.binding.FeedbackBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int clickId;
    public final FeedbackFragment fragment;

    public FeedbackClickListener(FeedbackFragment fragment, int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 and 2 dismiss, 3 to 6 refresh the submit state, and 7 to 9 click the first three
        // options. Any other id, negative ones included, clicks the fourth option.
        switch (this.clickId) {
            case 0:
                this.fragment.dismiss();
                return;
            case 1:
                FeedbackFragment feedbackFragment = this.fragment;
                // Options are added in display order, first to fourth, so the email lists them in
                // that order.
                ArrayList<String> arrayList = new ArrayList<>();
                if (((FeedbackBinding) feedbackFragment.requireBinding()).thirdOptionCheck.isChecked()) {
                    arrayList.add(feedbackFragment.getString(2131952514));
                }
                if (((FeedbackBinding) feedbackFragment.requireBinding()).firstOptionCheck.isChecked()) {
                    arrayList.add(feedbackFragment.getString(2131952513));
                }
                if (((FeedbackBinding) feedbackFragment.requireBinding()).secondOptionCheck.isChecked()) {
                    arrayList.add(feedbackFragment.getString(2131952510));
                }
                if (((FeedbackBinding) feedbackFragment.requireBinding()).fourthOptionCheck.isChecked()) {
                    arrayList.add(feedbackFragment.getString(2131952512));
                }
                // On any page other than these two, such as "thanks", the click changes nothing.
                if (Intrinsics.areEqual(feedbackFragment.currentPage, "problem")) {
                    feedbackFragment.showPage("feedback");
                    ((FeedbackBinding) feedbackFragment.requireBinding()).actionButton.setText(2131951689);
                } else if (Intrinsics.areEqual(feedbackFragment.currentPage, "feedback")) {
                    Editable editable = ((FeedbackBinding) feedbackFragment.requireBinding()).commentInput.getText();
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@feedback.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", feedbackFragment.getString(2131951828));
                    // Each checked option becomes one line. For example, if the first and third
                    // options are checked, the text is those two lines, then a blank line, then
                    // the typed text.
                    String text = "";
                    for (String str : arrayList) {
                        text = text + str + "\n";
                    }
                    intent.putExtra("android.intent.extra.TEXT", text + "\n" + editable);
                    // If starting the chooser fails, the error is only printed, and the page still
                    // switches to "thanks".
                    try {
                        feedbackFragment.startActivity(Intent.createChooser(intent, feedbackFragment.getString(2131951828)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    feedbackFragment.showPage("thanks");
                }
                return;
            case 2:
                this.fragment.dismiss();
                return;
            case 3:
                this.fragment.updateSubmitState();
                return;
            case 4:
                this.fragment.updateSubmitState();
                return;
            case 5:
                this.fragment.updateSubmitState();
                return;
            case 6:
                this.fragment.updateSubmitState();
                return;
            case 7:
                ((FeedbackBinding) this.fragment.requireBinding()).thirdOptionCheck.performClick();
                return;
            case 8:
                ((FeedbackBinding) this.fragment.requireBinding()).firstOptionCheck.performClick();
                return;
            case 9:
                ((FeedbackBinding) this.fragment.requireBinding()).secondOptionCheck.performClick();
                return;
            default:
                ((FeedbackBinding) this.fragment.requireBinding()).fourthOptionCheck.performClick();
                return;
        }
    }
}
