/*
 * Holds what foreground updates need: the processor acting as foreground controller, the task
 * executor, and the work-spec store taken from the database. The static block only registers the
 * logger tag.
 */
package app.work2;

import androidx.work.impl.WorkDatabase;

import app.executors.WorkTaskExecutor;
import app.foreground.ForegroundProcessor;
import app.processor.WorkProcessor;
import app.shared.WorkSpecStore;
import app.taskexec.TaskExecutor;
import app.workcore.Logger2;

public final class WorkForegroundUpdater {
    public final ForegroundProcessor foregroundController;
    public final TaskExecutor taskExecutor;
    public final WorkSpecStore workSpecDao;

    static {
        Logger2.makeTag("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, WorkProcessor processor, WorkTaskExecutor executor) {
        this.foregroundController = processor;
        this.taskExecutor = executor;
        // The store is fetched once here through x(), so it stays bound to the database passed in.
        this.workSpecDao = workDatabase.x();
    }
}
