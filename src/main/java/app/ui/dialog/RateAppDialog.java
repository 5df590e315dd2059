/*
 * Shows a star rating prompt that reports itself as not cancelable. createBinding requires six
 * views but keeps only the two buttons and the rating bar. bindListeners connects btnLater and
 * btnRate to RateClickListener actions 0 and 1 and the bar to RatingChangeListener. onDismiss
 * records when the prompt was last shown.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;

import androidx.viewbinding.ViewBindings;
import app.prefs.PrefsStore;
import app.prefs.PrefsUtils;
import app.ui.binding.RateAppBinding;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;

public final class RateAppDialog extends InjectableFeedbackBase<RateAppBinding> {
   public PrefsStore prefs;
   /**
    * 5.0 is the value used when btnRate is pressed without a low rating having been chosen, which
    * sends the user to TextCompatUtils.rateApp.
    */
   public float rating = 5.0f;

   @Override
   public final Object getBinding() {
      View inflate = getLayoutInflater().inflate(2131558471, null, false);
      int i = R.id.btnlater;
      TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnlater);
      if (textView != null) {
         i = R.id.btnrate;
         TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnrate);
         if (textView2 != null) {
            i = R.id.imageView;
            // imageView, textView3 and textView are checked only for presence; missing any of them
            // throws with that view's resource name.
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imageView)) != null) {
               i = R.id.rateBar;
               AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(inflate, R.id.rateBar);
               if (appCompatRatingBar != null) {
                  i = R.id.textView3;
                  if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView3)) != null) {
                     i = R.id.textView;
                     if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView)) != null) {
                        return new RateAppBinding((FrameLayout) inflate, textView, textView2, appCompatRatingBar);
                     }
                  }
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
   }

   @Override
   public final boolean isCancelable() {
      return false;
   }

   @Override
   public final void observeData() {
   }

   @Override
   public final void setupListeners() {
      ((RateAppBinding) requireBinding()).btnLater.setOnClickListener(new RateClickListener(this, 0));
      ((RateAppBinding) requireBinding()).rateBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
      ((RateAppBinding) requireBinding()).btnRate.setOnClickListener(new RateClickListener(this, 1));
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
      super.onDismiss(dialogInterface);
      PrefsStore prefsStore = this.prefs;
      if (prefsStore != null) {
         // show_rate_time is stored on every dismissal, whatever button or rating led to it.
         PrefsUtils.putLong(prefsStore.preferences, "show_rate_time", System.currentTimeMillis());
         // Shown on exit from the main screen: finish the activity once the dialog closes
         if (requireActivity() instanceof MainDocumentActivity) {
            // close_app_first_time is saved as false before finish is called, so the flag is
            // already written when the main activity ends.
            PrefsStore prefsStore2 = this.prefs;
            if (prefsStore2 != null) {
               SharedPreferences.Editor edit = prefsStore2.preferences.edit();
               edit.putBoolean("close_app_first_time", false);
               edit.apply();
               // A low rating sent with Rate has opened the feedback dialog, which needs the
               // activity; Later, or a high rating, ends it.
               if (this.rating >= 4.0f || !prefsStore2.preferences.getBoolean("rate_app", false)) {
                  requireActivity().finish();
               }
               return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
         }
         return;
      }
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
      throw null;
   }

   @Override
   public final void initialize(Bundle bundle) {
   }
}
