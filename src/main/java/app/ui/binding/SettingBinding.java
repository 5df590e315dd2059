/*
 * Binding of the settings screen (layout activity_setting): the ConstraintLayout root and the rows,
 * images, switch and texts that SettingActivity reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Stores the settings screen's views as given; no view is looked up or checked, so the caller must
 * pass them in the constructor's order.
 */
public final class SettingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout backBtn;
    public final TextView txtFb;
    public final ConstraintLayout btnShare;
    public final LinearLayout proVersion;
    public final LinearLayout privacyPolicy;
    public final LinearLayout personalization;
    public final LinearLayout manageConsent;
    public final LinearLayout rateApp;
    public final LinearLayout suggestion;
    public final LinearLayout languageLayout;
    public final AppCompatImageView imgFlag;
    public final AppCompatImageView imgPro;
    public final CardView viewNetWork;
    /**
     * A ConstraintLayout distinct from root, so code that changes the screen's background can
     * target it without touching root itself.
     */
    public final ConstraintLayout backgroundView;
    public final FrameLayout darkModeLayout;
    public final SwitchCompat switchDarkMode;
    public final TextView txtVersion;
    public final TextView viewAboutApp;

    /**
     * Takes the views in the same order as the fields. Three ConstraintLayout parameters (root,
     * btnShare, backgroundView) and seven LinearLayout rows in a row share types, so swapping two
     * of them still compiles and silently wires the wrong view. Reorder the arguments and the call
     * site together.
     */
    public SettingBinding(final ConstraintLayout root, final FrameLayout backBtn, final TextView txtFb, final ConstraintLayout btnShare,
            final LinearLayout proVersion, final LinearLayout privacyPolicy, final LinearLayout personalization,
            final LinearLayout manageConsent, final LinearLayout rateApp, final LinearLayout suggestion,
            final LinearLayout languageLayout, final AppCompatImageView imgFlag, final AppCompatImageView imgPro,
            final CardView viewNetWork, final ConstraintLayout backgroundView, final FrameLayout darkModeLayout,
            final SwitchCompat switchDarkMode, final TextView txtVersion, final TextView viewAboutApp) {
        this.root = root;
        this.backBtn = backBtn;
        this.txtFb = txtFb;
        this.btnShare = btnShare;
        this.proVersion = proVersion;
        this.privacyPolicy = privacyPolicy;
        this.personalization = personalization;
        this.manageConsent = manageConsent;
        this.rateApp = rateApp;
        this.suggestion = suggestion;
        this.languageLayout = languageLayout;
        this.imgFlag = imgFlag;
        this.imgPro = imgPro;
        this.viewNetWork = viewNetWork;
        this.backgroundView = backgroundView;
        this.darkModeLayout = darkModeLayout;
        this.switchDarkMode = switchDarkMode;
        this.txtVersion = txtVersion;
        this.viewAboutApp = viewAboutApp;
    }

    /**
     * Declared to return View rather than ConstraintLayout, so code needing layout-specific calls
     * on the root must cast or use the root field.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
