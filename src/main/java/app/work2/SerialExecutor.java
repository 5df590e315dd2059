/*
 * Runs submitted tasks one at a time on a delegate executor. execute wraps each task and queues it
 * under lock. When no task is active, scheduleNext polls the head of the queue, records it in
 * active and hands it to the delegate. The wrappers (TaskRunnable, CallbackRunnable) are given
 * this executor. The baseline value, fixed at construction, picks one of three queueing paths, and
 * all three share active as the flag that keeps a second task from being dispatched while one is
 * running.
 */
package app.work2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import app.exec.TargetExecutor;
import keyboard.CallbackRunnable;

public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public final Object lock;
    /**
     * The task most recently handed to the delegate, or null once a poll found the queue empty.
     * execute only calls scheduleNext while this is null.
     */
    public Runnable active;
    /**
     * FIFO queue of wrapped tasks. Every execute path adds to it under lock.
     */
    public final ArrayDeque tasks;
    /** Selects the queueing variant: 0 adds wrapped tasks, 1 offers them, 2 adds them for a TargetExecutor. */
    public final int baseline;

    /**
     * Only baseline 1 rejects a null executor up front through the Kotlin parameter check. Every
     * other value stores the executor without checking it, so the two branches differ only in that
     * check.
     */
    public SerialExecutor(Executor executor, int baseline) {
        this.baseline = baseline;
        this.lock = new Object();
        switch (baseline) {
            case 1:
                Intrinsics.checkNotNullParameter(executor, "executor");
                this.delegate = executor;
                this.tasks = new ArrayDeque<>();
                break;
            default:
                this.tasks = new ArrayDeque();
                this.delegate = executor;
                break;
        }
    }

    /**
     * baseline is fixed at 2 here, which is what lets scheduleNext safely cast delegate back to
     * TargetExecutor.
     */
    public SerialExecutor(TargetExecutor executor) {
        this.baseline = 2;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = executor;
    }

    private final void addTask(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new TaskRunnable(this, 0, runnable));
            // Dispatching only when idle keeps at most one task with the delegate. For example,
            // execute(a) on an idle executor queues A', and scheduleNext sets active to A' and
            // runs it. A following execute(b) just queues B' and returns.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    private final void offerTask(Runnable command) {
        Intrinsics.checkNotNullParameter(command, "command");
        synchronized (this.lock) {
            this.tasks.offer(new CallbackRunnable(command, 14, this));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    /**
     * Used by baseline 1. The poll, the update of active and the dispatch all happen under one
     * lock, so a concurrent offerTask sees either the old or the new active and never a
     * half-updated state. An empty queue sets active back to null, so the next submission starts
     * dispatching again.
     */
    private final void runNext() {
        Runnable poll;
        synchronized (this.lock) {
            poll = (Runnable) this.tasks.poll();
            Runnable runnable = poll;
            this.active = runnable;
            if (poll != null) {
                this.delegate.execute(runnable);
            }
        }
    }

    /**
     * Counts only tasks still waiting. The running task has already been polled out, so one task
     * in flight and nothing queued gives false.
     */
    public boolean hasPending() {
        boolean z;
        synchronized (this.lock) {
            z = !this.tasks.isEmpty();
        }
        return z;
    }

    /**
     * Every execute path calls this while already holding lock, and Java monitors are reentrant,
     * so the nested synchronized blocks do not deadlock. Case 0 reads tasks with no lock of its
     * own and relies on that caller's lock.
     */
    public final void scheduleNext() {
        Runnable runnable;
        switch (this.baseline) {
            case 0:
                runnable = (Runnable) this.tasks.poll();
                this.active = runnable;
                if (runnable != null) {
                    this.delegate.execute(runnable);
                }
                break;
            case 1:
                runNext();
                break;
            default:
                Object obj = this.lock;
                synchronized (obj) {
                    Runnable nextTask = (Runnable) this.tasks.poll();
                    this.active = nextTask;
                    if (nextTask != null) {
                        ((TargetExecutor) this.delegate).execute(nextTask);
                    }
                }
                break;
        }
    }

    @Override
    public final void execute(Runnable r) {
        switch (this.baseline) {
            case 0:
                addTask(r);
                break;
            case 1:
                offerTask(r);
                break;
            default:
                synchronized (this.lock) {
                    // The default path wraps the task with CallbackRunnable code 7 and this
                    // executor, in the mirror order of the offer path's code 14.
                    this.tasks.add(new CallbackRunnable(this, 7, r));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                break;
        }
    }

}
