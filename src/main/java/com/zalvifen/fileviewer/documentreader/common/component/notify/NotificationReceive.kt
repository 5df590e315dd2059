/*
 * Turns each broadcast it receives into a notification. The text comes from the injected
 * NotificationCenter and the title is one of four strings. The notification opens
 * SplashMainActivity and is posted under a fixed ID, and on Android O and later it is tied to a
 * channel created on the spot. After posting, the receiver calls notificationCenter.schedule with
 * the receiving context.
 */
package com.zalvifen.fileviewer.documentreader.common.component.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.notify.NotificationCenter
import com.zalvifen.fileviewer.documentreader.manipulation.SplashMainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationReceive : Hilt_NotificationReceive() {
    @Inject
    lateinit var notificationCenter: NotificationCenter
    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt-generated base class injects its fields in super.onReceive, so
        // notificationCenter may only be read after this call.
        super.onReceive(context, intent)
        val notificationManager = NotificationManagerCompat.from(context)
        // The channel ID must match the one the channel is created with further down and the one
        // set again on the builder.
        val builder = NotificationCompat.Builder(context, "NOTIFICATION_SERVICE_CHANNEL")
        builder.setSmallIcon(2131231103)
        builder.setContentText(notificationCenter.getReminderText())
        val appContext = notificationCenter.context
        // One of four titles is picked at random
        val title = when ((1..4).random()) {
            1 -> appContext.getString(2131952083)
            2 -> appContext.getString(2131952085)
            3 -> appContext.getString(2131952087)
            4 -> appContext.getString(2131952089)
            else -> appContext.getString(2131952083)
        }
        builder.setContentTitle(title)
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(notificationCenter.getReminderText()))
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        val launchIntent = Intent(appContext, SplashMainActivity::class.java)
        val stackBuilder = TaskStackBuilder.create(appContext)
        stackBuilder.addNextIntentWithParentStack(launchIntent)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every post.
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        builder.setContentIntent(
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
        builder.setAutoCancel(true)
        // Channels exist only from API 26. Creating a channel whose ID already exists adds no
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "NOTIFICATION_SERVICE_CHANNEL",
                context.getString(2131952023),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            systemService.createNotificationChannel(channel)
            builder.setChannelId("NOTIFICATION_SERVICE_CHANNEL")
        }
        // The fixed ID 1 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(1, builder.build())
        notificationCenter.scheduleDailyAlarm(context)
    }
}
