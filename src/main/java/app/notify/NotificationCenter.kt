/*
 * Picks a random reminder message and schedules a one-shot wake-up alarm that broadcasts to
 * NotificationReceive at 10:10 the next day. scheduleDailyAlarm writes the trigger time into the
 * shared calendar field and then hands its millis to AlarmManager.
 */
package app.notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import com.zalvifen.fileviewer.documentreader.R
import com.zalvifen.fileviewer.documentreader.common.component.notify.NotificationReceive
import app.prefs.PrefsStore
import java.util.Calendar

class NotificationCenter(val context: Context, prefsStore: PrefsStore) {
    val calendar: Calendar = Calendar.getInstance()

    fun getReminderText(): String {
        // Draws 1 to 4 uniformly; the else branch only satisfies Kotlin's exhaustive when on an
        // Int.
        return when ((1..4).random()){
            1->context.getString(R.string.you_probably_have_some_unread_files)
            2->context.getString(R.string.there_is_a_lot_going_on)
            3->context.getString(R.string.remember_to_clear_some_of)
            4->context.getString(R.string.remember_to_clear_unused)
            else ->context.getString(R.string.you_probably_have_some_unread_files)
        }

    }

    fun scheduleDailyAlarm(context: Context) {
        val intent = Intent(context, NotificationReceive::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // a new alarm replaces the earlier one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        try {
            val calendar = Calendar.getInstance()
            val actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
            val i = calendar[Calendar.DAY_OF_YEAR]
            val i2 = i + 1
            // Rolls into the next year past the last day: on day 365 of a 365-day year, i2 is 366,
            // so the field moves to year+1, day 1.
            if (i2 > actualMaximum) {
                this.calendar[Calendar.YEAR] =
                    calendar[Calendar.YEAR] + 1
                this.calendar[Calendar.DAY_OF_YEAR] = i2 - actualMaximum
            } else {
                this.calendar[Calendar.YEAR] = calendar[Calendar.YEAR]
                this.calendar[Calendar.DAY_OF_YEAR] = i2
            }
            this.calendar[Calendar.HOUR_OF_DAY] = 10 // Đặt giờ thành 10
            this.calendar[Calendar.MINUTE] = 10     // Đặt phút thành 10
            this.calendar[Calendar.SECOND] = 0
            this.calendar[Calendar.MILLISECOND] = 0
            // If the computed time is still in the past, it is moved one more day ahead.
            if (this.calendar.timeInMillis < System.currentTimeMillis()) {
                this.calendar.add(Calendar.DAY_OF_YEAR, 1) // Đặt lịch cho ngày mai
            }
            Log.d(
                "NotificationCenter", "setCalendarToAlarmTime: " + this.calendar.time
            )
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Sets one non-repeating RTC_WAKEUP alarm, which can wake the device.
        alarmManager[AlarmManager.RTC_WAKEUP, this.calendar.timeInMillis] = pendingIntent
    }
}
