/*
 * Stores a log tag and a component name that points at SystemJobService.
 */
package app.work;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Logger;

public final class SystemJobInfoConverter {
    public static final String TAG;
    public final ComponentName componentName;

    static {
        String tag = Logger.tagWithPrefix("SystemJobInfoConverter");
        TAG = tag;
    }

    public SystemJobInfoConverter(Context context) {
        // Only the application context is passed in when the component name is built.
        Context appContext = context.getApplicationContext();
        this.componentName = new ComponentName(appContext, SystemJobService.class);
    }
}
