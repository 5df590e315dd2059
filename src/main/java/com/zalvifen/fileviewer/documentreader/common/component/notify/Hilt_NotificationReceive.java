/*
 * Injecting base of the reminder receiver: on the first broadcast it takes the notification
 * center from the application's singleton component.
 */
package com.zalvifen.fileviewer.documentreader.common.component.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.SingletonComponent;
import app.notify.NotificationCenter;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_NotificationReceive extends BroadcastReceiver {
    /**
     * The flag is volatile, so a thread that reads true also sees the field that was injected
     * before it was set.
     */
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The check is double-checked: the lock is taken only until the first injection, and the
        // component is read once even if broadcasts arrive on several threads.
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    // The cast of this requires the concrete receiver to be NotificationReceive;
                    // any other subclass throws ClassCastException here.
                    SingletonComponent component = (SingletonComponent) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((NotificationReceive) this).notificationCenter =
                            (NotificationCenter) component.synchronizationRepositoryProvider.get();
                    injected = true;
                }
            }
        }
    }
}
