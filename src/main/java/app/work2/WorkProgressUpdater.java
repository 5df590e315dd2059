/*
 * Bundles the work database and the task executor needed to record worker progress. The
 * constructor only stores these two references.
 */
package app.work2;

import androidx.work.impl.WorkDatabase;

import app.executors.WorkTaskExecutor;
import app.taskexec.TaskExecutor;
import app.workcore.Logger2;

public final class WorkProgressUpdater {
    public static final String tag = Logger2.makeTag("WorkProgressUpdater");
    public final WorkDatabase database;
    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, WorkTaskExecutor executor) {
        this.database = workDatabase;
        this.taskExecutor = executor;
    }
}
