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
import app.ui.binding.ShimmerHomeBinding;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.common.component.notify.NotificationReceive;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.language.LanguageActivity;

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
        // Environment.isExternalStorageManager reads the first external storage directory.
        ShadowEnvironment.addExternalDir("external");
        Robolectric.buildActivity(SplashMainActivity.class).setup();
        // The splash waits for the document scan, which runs on a background thread.
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            android.os.SystemClock.sleep(0);
            Thread.yield();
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
