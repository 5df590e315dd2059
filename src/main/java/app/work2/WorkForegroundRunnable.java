/*
 * Decides whether a worker has to be brought to the foreground before it runs, and reports that
 * the step is done through future. Only when the spec requires foreground and the API level is
 * below 31 does it post a CallbackRunnable with a fresh pending result to the task executor's
 * queue. It then attaches a TaskRunnable listener on that same queue to act once the pending
 * result settles. Otherwise it completes future at once with null.
 */
package app.work2;

import android.content.Context;
import android.os.Build;

import app.executors.WorkTaskExecutor;
import app.futures.AbstractResult;
import app.futures.SettableResult;
import app.queue.QueueExecutor;
import app.shared.WorkSpecRecord;
import app.taskexec.TaskExecutor;
import app.workcore.BaseWorker;
import app.workcore.Logger2;
import keyboard.CallbackRunnable;

public final class WorkForegroundRunnable implements Runnable {
    public static final String tag = Logger2.makeTag("WorkForegroundRunnable");
    public final SettableResult future = new SettableResult();
    public final Context context;
    public final BaseWorker worker;
    public final WorkForegroundUpdater foregroundUpdater;
    public final WorkSpecRecord workSpec;
    public final TaskExecutor taskExecutor;

    public WorkForegroundRunnable(Context context, WorkSpecRecord workSpec, BaseWorker worker, WorkForegroundUpdater workForegroundUpdater, WorkTaskExecutor executor) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = workForegroundUpdater;
        this.taskExecutor = executor;
    }

    @Override
    public final void run() {
        // On API 31 and up, or when foreground is not required, there is nothing to wait for.
        if (this.workSpec.foregroundRequired && Build.VERSION.SDK_INT < 31) {
            AbstractResult pendingResult = new SettableResult();
            // The cast cannot fail because the constructor only accepts a WorkTaskExecutor.
            WorkTaskExecutor executorImpl = (WorkTaskExecutor) this.taskExecutor;
            ((QueueExecutor) executorImpl.executor).execute(new CallbackRunnable(this, 11, pendingResult));
            // The listener runs on the same QueueExecutor once pendingResult completes. future is
            // not set on this path.
            pendingResult.addListener(new TaskRunnable(this, pendingResult, 1, false), (QueueExecutor) executorImpl.executor);
            return;
        }
        // A null value signals that no foreground step was needed.
        this.future.set(null);
    }
}
