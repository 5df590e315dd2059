/*
 * Creates wake locks from the application context's PowerManager, tagged with a "WorkManager: "
 * prefix. Each new lock is recorded in a weak map from lock to tag, so an entry lasts only while
 * something else still holds the lock.
 */
package app.work2;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

import androidx.work.Logger;

public abstract class WakeLocks {
    public static final String tag = Logger.tagWithPrefix("WakeLocks");
    /**
     * Keys are held weakly. Every write synchronizes on the map itself, because WeakHashMap is not
     * thread-safe.
     */
    public static final WeakHashMap wakeLocks = new WeakHashMap();

    public static PowerManager.WakeLock newWakeLock(Context context, String str) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        String lockTag = "WorkManager: " + str;
        PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, lockTag);
        WeakHashMap weakHashMap = wakeLocks;
        synchronized (weakHashMap) {
            // The tag is stored as the value so that a tracked lock can be matched to the name it
            // was created with.
            weakHashMap.put(newWakeLock, lockTag);
        }
        return newWakeLock;
    }
}
