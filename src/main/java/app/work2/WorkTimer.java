/*
 * Tracks per-work-spec timers in two maps keyed by id. Both maps are guarded by one lock, and the
 * scheduler is kept alongside them. stopTimer removes both entries for an id together.
 */
package app.work2;

import java.util.HashMap;

import androidx.work.RunnableScheduler;
import androidx.work.Logger;
import androidx.work.impl.utils.WorkTimer.WorkTimerRunnable;

public final class WorkTimer {
    public static final String tag = Logger.tagWithPrefix("WorkTimer");
    public final RunnableScheduler scheduler;
    public final HashMap timerListeners = new HashMap();
    public final HashMap timerTasks = new HashMap();
    public final Object lock = new Object();

    public WorkTimer(RunnableScheduler runnableScheduler) {
        this.scheduler = runnableScheduler;
    }

    public final void stopTimer(String workSpecId) {
        synchronized (this.lock) {
            // The listener is removed and the stop is logged only when a timer entry existed. An
            // unknown id is a silent no-op.
            if (((WorkTimerRunnable) this.timerTasks.remove(workSpecId)) != null) {
                Logger.get().debug(tag, "Stopping timer for " + workSpecId);
                this.timerListeners.remove(workSpecId);
            }
        }
    }
}
