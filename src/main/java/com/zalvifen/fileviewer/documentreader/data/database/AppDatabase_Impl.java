/*
 * A concrete database that supplies its open delegate, its change tracker and empty migration
 * settings. It hands out one FileStore and one RecentFileStore per database instance. Each store
 * is built on first request under a lock on the database itself.
 */
package com.zalvifen.fileviewer.documentreader.data.database;

import delegate.OpenDelegate;

import persistence.ChangeTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import storage.DatabaseOpenDelegate;
import storage.FileStore;
import storage.RecentFileStore;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile FileStore _FileStore;
    public volatile RecentFileStore _RecentFileStore;

    @Override
    public final OpenDelegate createOpenDelegate() {
        return new DatabaseOpenDelegate(this);
    }

    @Override
    public final ChangeTracker createChangeTracker() {
        // The tracker receives two empty maps and the table names favorite and recent.
        return new ChangeTracker(this, new HashMap(0), new HashMap(0), "favorite", "recent");
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set requiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map requiredTypeConverters() {
        // Each store class maps to an empty list, so neither store declares a required type
        // converter.
        HashMap map = new HashMap();
        map.put(FileStore.class, Collections.emptyList());
        map.put(RecentFileStore.class, Collections.emptyList());
        return map;
    }

    @Override
    public final FileStore getFavoriteDao() {
        // This fast path takes no lock, and the volatile field makes a non-null read see a fully
        // built store. The recheck inside the lock stops two threads from each building a store.
        if (this._FileStore != null) {
            return this._FileStore;
        }
        synchronized (this) {
            if (this._FileStore == null) {
                this._FileStore = new FileStore(this);
            }
        }
        return _FileStore;
    }

    @Override
    public final RecentFileStore getRecentDao() {
        if (this._RecentFileStore != null) {
            return this._RecentFileStore;
        }
        synchronized (this) {
            if (this._RecentFileStore == null) {
                this._RecentFileStore = new RecentFileStore(this);
            }
        }
        return _RecentFileStore;
    }
}
