/*
 * A write to the favorite store handed to the database runner as a function: kind 1 inserts the
 * row, any other kind deletes it. The runner's argument is not needed, the store does the work.
 */
package dao;

import entities.FileEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileStoreTask implements Function1 {
    public final FileStore store;
    public final FileEvent event;
    public final int kind;

    public FileStoreTask(FileStore store, FileEvent event, int kind) {
        this.store = store;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind == 1) {
            store.insert(event);
        } else {
            store.delete(event);
        }
        return Unit.INSTANCE;
    }
}
