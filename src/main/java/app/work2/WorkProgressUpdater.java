/*
 * Bundles the work database and the task executor needed to record worker progress. The
 * constructor only stores these two references.
 */
package app.work2;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.Logger;

public final class WorkProgressUpdater {
    public static final String tag = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase database;
    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, WorkManagerTaskExecutor executor) {
        this.database = workDatabase;
        this.taskExecutor = executor;
    }
}
