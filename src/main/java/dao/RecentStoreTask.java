/*
 * A write to the recent store handed to the database runner as a function: kind 0 inserts the
 * row, any other kind deletes it. The runner's argument is not needed, the store does the work.
 */
package dao;

import entities.RecentFileEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecentStoreTask implements Function1 {
    public final RecentStore store;
    public final RecentFileEvent event;
    public final int kind;

    public RecentStoreTask(RecentStore store, RecentFileEvent event, int kind) {
        this.store = store;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind == 0) {
            store.insert(event);
        } else {
            store.delete(event);
        }
        return Unit.INSTANCE;
    }
}
