/*
 * Reacts to rating bar changes: 4 stars or more calls TextCompatUtils.rateApp and dismiss()
 * on the dialog at once, while a lower value is only stored in rating for the rate button to use.
 */
package app.ui.dialog;

import android.widget.RatingBar;

import app.util.text.TextCompatUtils;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
   public final RateAppDialog owner;

   public RatingChangeListener(RateAppDialog rateAppDialog) {
      this.owner = rateAppDialog;
   }

   @Override
   public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
      RateAppDialog rateAppDialog = this.owner;
      if (f >= 4.0f) {
         TextCompatUtils.rateApp(rateAppDialog.requireContext());
         rateAppDialog.dismiss();
         return;
      }
      rateAppDialog.rating = f;
   }
}
