/*
 * A concrete database that supplies its open delegate, its change tracker and empty migration
 * settings. It hands out one FileStore and one RecentFileStore per database instance. Each store
 * is built on first request under a lock on the database itself.
 */
package com.zalvifen.fileviewer.documentreader.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import storage.DatabaseOpenDelegate;
import dao.FileStore;
import dao.RecentStore;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile FileStore _FileStore;
    public volatile RecentStore _RecentFileStore;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(new RoomOpenHelper(config, new DatabaseOpenDelegate(this), DatabaseOpenDelegate.IDENTITY_HASH)).build());
    }

    // DatabaseOpenDelegate calls this when the file is open; it cannot reach these protected members.
    public final void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final void clearAllTables() {
        runInTransaction(() -> {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `favorite`");
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `recent`");
        });
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The tracker receives two empty maps and the table names favorite and recent.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "favorite", "recent");
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each store class maps to an empty list, so neither store declares a required type
        // converter.
        HashMap map = new HashMap();
        map.put(FileStore.class, Collections.emptyList());
        map.put(RecentStore.class, Collections.emptyList());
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
    public final RecentStore getRecentDao() {
        if (this._RecentFileStore != null) {
            return this._RecentFileStore;
        }
        synchronized (this) {
            if (this._RecentFileStore == null) {
                this._RecentFileStore = new RecentStore(this);
            }
        }
        return _RecentFileStore;
    }
}
