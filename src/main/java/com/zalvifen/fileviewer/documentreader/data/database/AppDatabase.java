/*
 * An abstract database exposing two stores, through getFavoriteDao and getRecentDao, which a
 * subclass must build.
 */
package com.zalvifen.fileviewer.documentreader.data.database;

import androidx.room.RoomDatabase;

import dao.FileStore;
import dao.RecentStore;

public abstract class AppDatabase extends RoomDatabase {
    public abstract FileStore getFavoriteDao();

    public abstract RecentStore getRecentDao();
}
