package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import a.a_2;
import app.ads3.AdLoader;
import app.prefs.PrefsStore;
import app.ui.binding.ExitAppBinding;
import app.views.ViewUtils;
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
   public final Object createBinding() {
      // i always holds the ID of the view being looked up, so when a lookup returns null the
      // exception names exactly that view; a binding is returned only when all nine are found.
      View inflate = g().inflate(2131558462, null, false);
      int i = R.id.adContainer;
      FrameLayout frameLayout = (FrameLayout) a_2.k(inflate, R.id.adContainer);
      if (frameLayout != null) {
         i = R.id.btnJustNow;
         TextView textView = (TextView) a_2.k(inflate, R.id.btnJustNow);
         if (textView != null) {
            i = R.id.btnTurnOff;
            TextView textView2 = (TextView) a_2.k(inflate, R.id.btnTurnOff);
            if (textView2 != null) {
               i = R.id.btn_close;
               TextView textView3 = (TextView) a_2.k(inflate, R.id.btn_close);
               if (textView3 != null) {
                  i = R.id.ctaContainer;
                  View ctaContainer = a_2.k(inflate, R.id.ctaContainer);
                  if (ctaContainer != null) {
                     i = R.id.layoutcontent;
                     LinearLayout linearLayout = (LinearLayout) a_2.k(inflate, R.id.layoutcontent);
                     if (linearLayout != null) {
                        i = R.id.shimmerLayout;
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) a_2.k(inflate, R.id.shimmerLayout);
                        if (shimmerFrameLayout != null) {
                           i = R.id.tb_1;
                           View divider = a_2.k(inflate, R.id.tb_1);
                           if (divider != null) {
                              i = R.id.textView3;
                              TextView textView4 = (TextView) a_2.k(inflate, R.id.textView3);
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
   public final void bindListeners() {
      ((ExitAppBinding) requireBinding()).btnJustNow.setOnClickListener(new DialogCloseListener(this, 0));
      ((ExitAppBinding) requireBinding()).btnTurnOff.setOnClickListener(new DialogCloseListener(this, 1));
      ((ExitAppBinding) requireBinding()).btnClose.setOnClickListener(new DialogCloseListener(this, 2));
   }

   /**
    * super runs first, then releaseInstance on parentActivity; with no parentActivity this cannot
    * return normally.
    */
   @Override
   public final void I() {
      super.I();
      MainDocumentActivity mainDocumentActivity = this.parentActivity;
      if (mainDocumentActivity != null) {
         mainDocumentActivity.releaseInstance();
      } else {
         C9.j_2.l("parentActivity");
         throw null;
      }
   }

   /**
    * The context is cast straight to MainDocumentActivity after super.v, so attaching this dialog
    * to any other host fails with ClassCastException.
    */
   @Override
   public final void v(Context context) {
      C9.j_2.f(context, "context");
      super.v(context);
      this.parentActivity = (MainDocumentActivity) context;
   }

   @Override
   public final void setupViews(Bundle bundle) {
      // adHelper is checked before prefs, so with both missing the reported name is
      // nativeAdHelper.
      AdLoader adLoader = this.adHelper;
      if (adLoader != null) {
         AdLoader.showNativeAd(adLoader, S(), ((ExitAppBinding) requireBinding()).adContainer, 3, ((ExitAppBinding) requireBinding()).shimmerLayout, 16);
         PrefsStore prefsStore = this.prefs;
         if (prefsStore != null) {
            // Premium users still get the buttons, but layoutContent is hidden through
            // ViewUtils.hide.
            if (prefsStore.isPremium()) {
               ViewUtils.hide(((ExitAppBinding) requireBinding()).layoutContent);
            }
            ((ExitAppBinding) requireBinding()).btnClose.setSelected(true);
            // Night mode colours
            if ((j().getConfiguration().uiMode & 48) == 32) {
               ((ExitAppBinding) requireBinding()).textView3.setTextColor(T().getColor(2131100866));
               ((ExitAppBinding) requireBinding()).ctaContainer.setBackgroundColor(T().getColor(2131099796));
               ((ExitAppBinding) requireBinding()).tb1.setBackgroundColor(T().getColor(2131099796));
               // Returning here skips the day colours below; the masked uiMode must equal 32, so a
               // uiMode of 33 gives 33 & 48 = 32 and takes this path, while 17 gives 16 and gets
               // the day colours.
               return;
            }
            ((ExitAppBinding) requireBinding()).textView3.setTextColor(T().getColor(2131099686));
            ((ExitAppBinding) requireBinding()).ctaContainer.setBackgroundColor(T().getColor(2131099879));
            ((ExitAppBinding) requireBinding()).tb1.setBackgroundColor(T().getColor(2131099879));
            return;
         }
         C9.j_2.l("sharedPref");
         throw null;
      }
      C9.j_2.l("nativeAdHelper");
      throw null;
   }

   @Override
   public final void onDestroyView() {
   }
}
