/*
 * Handles the rate dialog's two buttons: action 0 calls dismiss(), and any other action
 * records that the app was rated, then routes by the stored rating. It works with
 * RatingChangeListener, which stores only ratings below 4, so rating keeps its initial 5.0 unless
 * the user picked a low score.
 */
package app.ui.dialog;

import android.content.SharedPreferences;
import android.view.View;

import app.prefs.PrefsStore;
import app.util.text.TextCompatUtils;

// Click listener for the rate dialog's buttons; action selects the button.
public final class RateClickListener implements View.OnClickListener {

   public final int action;
   public final RateAppDialog owner;

   public RateClickListener(RateAppDialog rateAppDialog, int i) {
      this.action = i;
      this.owner = rateAppDialog;
   }

   @Override
   public final void onClick(View view) {
      int i = this.action;
      RateAppDialog rateAppDialog = this.owner;
      switch (i) {
         case 0:
            rateAppDialog.dismiss();
            return;
         default:
            PrefsStore prefsStore = rateAppDialog.prefs;
            if (prefsStore != null) {
               prefsStore.preferences.getBoolean("rate_app", false);
               PrefsStore prefsStore2 = rateAppDialog.prefs;
               if (prefsStore2 != null) {
                  // rate_app is written as true before routing, whichever path follows; apply()
                  // saves it asynchronously.
                  SharedPreferences.Editor edit = prefsStore2.preferences.edit();
                  edit.putBoolean("rate_app", true);
                  edit.apply();
                  // Low ratings go to the feedback screen instead of the store
                  if (rateAppDialog.rating < 4.0f) {
                     rateAppDialog.dismiss();
                     FeedbackFragment feedbackFragment = new FeedbackFragment();
                     androidx.fragment.app.FragmentManager supportFragmentManager = rateAppDialog.requireActivity().getSupportFragmentManager();
                     kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                     feedbackFragment.show(supportFragmentManager, FeedbackFragment.class.getSimpleName());
                  } else {
                     TextCompatUtils.rateApp(rateAppDialog.requireContext());
                  }
                  rateAppDialog.dismiss();
                  return;
               }
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
               throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
      }
   }
}
