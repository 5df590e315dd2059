/*
 * A single Robolectric test opens the settings screen from the home tile and checks each row in
 * turn: row colours in light mode, hidden update and consent rows, then the intents started by
 * share, privacy policy and feedback, the rate dialog, and the dark-mode switch. The order matters
 * for two reasons. getNextStartedActivity consumes recorded intents one at a time, so each click
 * is checked right after it. The dark-mode switch comes last because a night-mode change recreates
 * the screen, and later lookups on this instance would no longer reflect what is on display.
 */
package com.zalvifen.fileviewer.documentreader.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zalvifen.fileviewer.documentreader.feature.setting.SettingActionsKt.MARKET_APP_URL;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import app.home.ui.HomeFragment;
import app.ui.binding.HomeBinding;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.LaunchApp;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J34-J39: the settings rows (consent, dark mode, rate, feedback, share, links, update check). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void rowsStartTheirActions() throws Exception {
        // Home's settings tile opens the settings screen.
        MainDocumentActivity home = LaunchApp.home().get();
        ((HomeBinding) ((HomeFragment) home.arrayTabFragment.get(0)).requireBinding()).settingLayout.performClick();
        // The settings screen is built from the intent the home tile started.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // In light mode a row is light under its dark label.
        ViewGroup row = activity.findViewById(R.id.btn_privacy_policy);
        // Samples the top-left pixel of the row's bitmap background. A luminance gap above 0.6
        // between that pixel and the first child's text colour means a light row under dark text.
        int under = ((BitmapDrawable) row.getBackground()).getBitmap().getPixel(0, 0);
        assertTrue(Color.luminance(under) - Color.luminance(((TextView) row.getChildAt(0)).getCurrentTextColor()) > 0.6f);

        // Without a store no update is offered; the consent stand-in needs no form, so that row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_version_update).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_manage_consent).getVisibility());

        activity.findViewById(R.id.btn_share).performClick();
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share chooser wraps a text intent whose body contains the package name.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));

        activity.findViewById(R.id.btn_privacy_policy).performClick();
        // The privacy row opens the URI taken from the privacy_policy_link string resource.
        assertEquals(activity.getString(R.string.privacy_policy_link), shadow.getNextStartedActivity().getDataString());

        activity.findViewById(R.id.btn_suggestion).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Rate with five stars: the store opens, rate_app is stored and the row goes away.
        activity.findViewById(R.id.btn_rate_app).performClick();
        // The rate row shows an AlertDialog, found here as the latest dialog. Its positive button
        // submits the rating, which this test treats as five stars.
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started store intent's data begins with MARKET_APP_URL. The rate_app flag is then
        // persisted and the row hidden so rating is not offered again.
        assertTrue(shadow.getNextStartedActivity().getDataString().startsWith(MARKET_APP_URL));
        assertTrue(App.instance.getSharedPref().preferences.getBoolean("rate_app", false));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_rate_app).getVisibility());

        // Dark mode last: the new night mode recreates the screen.
        ((SwitchCompat) activity.findViewById(R.id.switch_dark_mode)).setChecked(true);
        // The preference key is read exactly as spelled, "is_dark_them".
        assertTrue(App.instance.getSharedPref().preferences.getBoolean("is_dark_them", false));
        // The switch sets the process-wide default night mode, not just this screen's mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
