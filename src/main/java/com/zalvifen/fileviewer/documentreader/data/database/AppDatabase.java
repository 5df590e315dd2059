/*
 * An abstract database exposing two stores, through getFavoriteDao and getRecentDao, which a
 * subclass must build.
 */
package com.zalvifen.fileviewer.documentreader.data.database;

import persistence.Database;

import storage.FileStore;
import storage.RecentFileStore;

public abstract class AppDatabase extends Database {
    public abstract FileStore getFavoriteDao();

    public abstract RecentFileStore getRecentDao();
}
