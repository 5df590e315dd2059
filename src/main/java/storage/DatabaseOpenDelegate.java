/*
 * The open delegate of AppDatabase_Impl (schema version 1, as Room 2.6 generates it): creates and
 * drops the favorite and recent tables, each a path primary key with a time in milliseconds, and
 * hands the open database back to AppDatabase_Impl.
 */
package storage;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalvifen.fileviewer.documentreader.data.database.AppDatabase_Impl;

public final class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /** Stored in room_master_table; a file with another hash is refused on open. */
    public static final String IDENTITY_HASH = "file_app_favorite_recent_v1";

    public final AppDatabase_Impl database;

    public DatabaseOpenDelegate(AppDatabase_Impl database) {
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`path`))");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `favorite`");
        db.execSQL("DROP TABLE IF EXISTS `recent`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onOpen(db);
    }
}
