/*
 * One click listener type serves three buttons of the feedback screen, chosen by the action code
 * given at construction. Code 0 closes the activity, 1 opens a mail chooser holding the typed
 * message, and any other code forwards the click to the send button, so that button's own listener
 * does the sending.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import app.ui.binding.FeedbackBinding;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.setting.FeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
  public final int action;

  public final FeedbackActivity activity;

  public FeedbackClickListener(FeedbackActivity feedbackActivity, int i) {
    this.action = i;
    this.activity = feedbackActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        activity.finish();
        break;
      } case 1: {
        Editable text = ((FeedbackBinding) activity.getBinding()).messageInput.getText();
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
        // feedbackType is a late-initialised property. If it was never set, the Kotlin helper
        // throws, and the throw null after it is never reached.
        String feedbackType = activity.feedbackType;
        if (feedbackType == null) {
          Intrinsics.throwUninitializedPropertyAccessException("feedbackType");
          throw null;
        }
        intent.putExtra("android.intent.extra.SUBJECT", "Feedback-Document Reader-".concat(feedbackType));
        intent.putExtra("android.intent.extra.TEXT", text);
        // A failure to launch the chooser is only printed. fromFeedbackSent is set below even when
        // the chooser could not be started.
        try {
          activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_mail)));
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        activity.fromFeedbackSent = true;
        break;
      } default: {
        ((FeedbackBinding) activity.getBinding()).sendButton.performClick();
      break;
      }
    }
  }
}
