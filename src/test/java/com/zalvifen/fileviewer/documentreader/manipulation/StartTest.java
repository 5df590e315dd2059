package com.zalvifen.fileviewer.documentreader.manipulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.docs.list.TaskRunner;
import app.network.ApiClientFactory;
import app.ui.binding.ShimmerHomeBinding;

import com.cloudmersive.client.invoker.auth.ApiKeyAuth;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.common.component.notify.NotificationReceive;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.language.LanguageActivity;

import config.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent startSplash() {
        return startSplash(null);
    }

    private org.robolectric.android.controller.ActivityController<SplashMainActivity> splash;

    private Intent startSplash(Intent intent) {
        // Environment.isExternalStorageManager reads the first external storage directory.
        ShadowEnvironment.addExternalDir("external");
        splash = Robolectric.buildActivity(SplashMainActivity.class, intent).setup();
        return nextStarted();
    }

    private Intent nextStarted() {
        // The splash waits for the document scan, which runs on a background thread.
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // real time for the scan's background thread (the looper's clock above is simulated)
            java.util.concurrent.locks.LockSupport.parkNanos(25_000_000L);
        }
        return next;
    }

    /** First run: the splash opens the language screen; choosing a language opens home and applies it. */
    @Test
    public void firstRunChoosesLanguageThenHome() {
        Intent language = startSplash();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        assertTrue(language.getBooleanExtra("is_start_app", false));

        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, language).setup().get();
        ShimmerHomeBinding binding = activity.getBinding();
        RecyclerView list = binding.secondList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertNotNull(second);
        second.itemView.performClick();
        String chosen = ((app.model.LanguageContent) activity.adapter.items.get(1)).locale.getLanguage();
        binding.bodyFrame.performClick();

        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainDocumentActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(chosen, activity.getSharedPref().preferences.getString("language_setting", ""));
        assertEquals(chosen, App.instance.getLocale().getLanguage());
    }

    /** Later runs go straight to the home screen. */
    @Test
    public void laterRunOpensHome() {
        App.instance.getSharedPref().preferences.edit().putBoolean("open_app", true).commit();
        Intent home = startSplash();
        assertEquals(MainDocumentActivity.class.getName(), home.getComponent().getClassName());
    }

    /** "Open with" from another app: the launcher started on a document opens home, which opens it in the viewer. */
    @Test
    public void openWithOpensTheViewer() throws Exception {
        App.instance.getSharedPref().preferences.edit().putBoolean("open_app", true).commit();
        android.net.Uri uri = android.net.Uri.fromFile(com.zalvifen.fileviewer.documentreader.LaunchApp.document("Download/shared.pdf"));
        Intent home = startSplash(new Intent(Intent.ACTION_VIEW, uri));
        assertEquals(uri, home.getData());
        com.zalvifen.fileviewer.documentreader.LaunchApp.grantStorage(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainDocumentActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(uri, viewer.getData());
        assertEquals(com.zalvifen.fileviewer.documentreader.R.color.viewer_toolbar_default, viewer.getIntExtra("color_id", 0));
        Robolectric.buildActivity(com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity.class, viewer).setup();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        // a second document handed to the splash that is still there opens that document
        android.net.Uri second = android.net.Uri.fromFile(com.zalvifen.fileviewer.documentreader.LaunchApp.document("Download/second.pdf"));
        splash.newIntent(new Intent(Intent.ACTION_VIEW, second));
        assertEquals(second, nextStarted().getData());
    }

    /** A key saved at one start is handed to the conversion client at a later start without the setting. */
    @Test
    public void theSavedApiKeyComesBackAtTheNextStart() {
        ApiKeyAuth auth = (ApiKeyAuth) ApiClientFactory.client.getAuthentications().get("Apikey");
        System.setProperty("convert.api.key", "machine-key");
        try {
            AppConstants.fetchToken(new TaskRunner(17, App.instance));
        } finally {
            System.clearProperty("convert.api.key");
        }
        auth.setApiKey("");
        AppConstants.fetchToken(new TaskRunner(17, App.instance));
        assertEquals("machine-key", auth.getApiKey());
    }

    /** The app schedules the reminder; the receiver posts it and schedules the next one. */
    @Test
    public void reminderIsPostedAndRescheduled() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // App.onCreate runs TaskRunner 17 before the test can allow exact alarms, so run it again.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        new TaskRunner(17, App.instance).invoke();
        assertNotNull(alarms.getNextScheduledAlarm());
        alarms.getScheduledAlarms().clear();

        new NotificationReceive().onReceive(context, new Intent(context, NotificationReceive.class));

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        assertNotNull(alarms.getNextScheduledAlarm());
    }
}
