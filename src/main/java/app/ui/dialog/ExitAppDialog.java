package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.ads3.AdLoader;
import app.prefs.PrefsStore;
import app.ui.binding.ExitAppBinding;
import util.ViewUtils;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ExitAppDialog extends HiltDetailFragment<ExitAppBinding> {
   /**
    * adHelper and prefs are not assigned anywhere in this class; setupViews cannot return normally
    * while either is null.
    */
   public AdLoader adHelper;
   public MainDocumentActivity parentActivity;
   public PrefsStore prefs;

   @Override
   public final Object getBinding() {
      // i always holds the ID of the view being looked up, so when a lookup returns null the
      // exception names exactly that view; a binding is returned only when all nine are found.
      View inflate = getLayoutInflater().inflate(2131558462, null, false);
      int i = R.id.adContainer;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adContainer);
      if (frameLayout != null) {
         i = R.id.btnJustNow;
         TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnJustNow);
         if (textView != null) {
            i = R.id.btnTurnOff;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnTurnOff);
            if (textView2 != null) {
               i = R.id.btn_close;
               TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_close);
               if (textView3 != null) {
                  i = R.id.ctaContainer;
                  View ctaContainer = ViewBindings.findChildViewById(inflate, R.id.ctaContainer);
                  if (ctaContainer != null) {
                     i = R.id.layoutcontent;
                     LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutcontent);
                     if (linearLayout != null) {
                        i = R.id.shimmerLayout;
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.shimmerLayout);
                        if (shimmerFrameLayout != null) {
                           i = R.id.tb_1;
                           View divider = ViewBindings.findChildViewById(inflate, R.id.tb_1);
                           if (divider != null) {
                              i = R.id.textView3;
                              TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView3);
                              if (textView4 != null) {
                                 return new ExitAppBinding((FrameLayout) inflate, frameLayout, textView, textView2, textView3, ctaContainer, linearLayout, shimmerFrameLayout, divider, textView4);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
   }

   @Override
   public final void setupListeners() {
      ((ExitAppBinding) requireBinding()).btnJustNow.setOnClickListener(new DialogCloseListener(this, 0));
      ((ExitAppBinding) requireBinding()).btnTurnOff.setOnClickListener(new DialogCloseListener(this, 1));
      ((ExitAppBinding) requireBinding()).btnClose.setOnClickListener(new DialogCloseListener(this, 2));
   }

   /**
    * super runs first, then releaseInstance on parentActivity; with no parentActivity this cannot
    * return normally.
    */
   @Override
   public final void onDetach() {
      super.onDetach();
      MainDocumentActivity mainDocumentActivity = this.parentActivity;
      if (mainDocumentActivity != null) {
         mainDocumentActivity.releaseInstance();
      } else {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
         throw null;
      }
   }

   /**
    * The context is cast straight to MainDocumentActivity after super.v, so attaching this dialog
    * to any other host fails with ClassCastException.
    */
   @Override
   public final void onAttach(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      this.parentActivity = (MainDocumentActivity) context;
   }

   @Override
   public final void initialize(Bundle bundle) {
      // adHelper is checked before prefs, so with both missing the reported name is
      // nativeAdHelper.
      AdLoader adLoader = this.adHelper;
      if (adLoader != null) {
         AdLoader.showNativeAd(adLoader, requireActivity(), ((ExitAppBinding) requireBinding()).adContainer, 3, ((ExitAppBinding) requireBinding()).shimmerLayout, 16);
         PrefsStore prefsStore = this.prefs;
         if (prefsStore != null) {
            // Premium users still get the buttons, but layoutContent is hidden through
            // ViewUtils.hide.
            if (prefsStore.isPremium()) {
               ViewUtils.hide(((ExitAppBinding) requireBinding()).layoutContent);
            }
            ((ExitAppBinding) requireBinding()).btnClose.setSelected(true);
            // Night mode colours
            if ((getResources().getConfiguration().uiMode & 48) == 32) {
               ((ExitAppBinding) requireBinding()).textView3.setTextColor(requireContext().getColor(2131100866));
               ((ExitAppBinding) requireBinding()).ctaContainer.setBackgroundColor(requireContext().getColor(2131099796));
               ((ExitAppBinding) requireBinding()).tb1.setBackgroundColor(requireContext().getColor(2131099796));
               // Returning here skips the day colours below; the masked uiMode must equal 32, so a
               // uiMode of 33 gives 33 & 48 = 32 and takes this path, while 17 gives 16 and gets
               // the day colours.
               return;
            }
            ((ExitAppBinding) requireBinding()).textView3.setTextColor(requireContext().getColor(2131099686));
            ((ExitAppBinding) requireBinding()).ctaContainer.setBackgroundColor(requireContext().getColor(2131099879));
            ((ExitAppBinding) requireBinding()).tb1.setBackgroundColor(requireContext().getColor(2131099879));
            return;
         }
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
         throw null;
      }
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nativeAdHelper");
      throw null;
   }

   @Override
   public final void observeData() {
   }
}
