/*
 * The store of the favorite table (a Room DAO, written as Room 2.6 generates one): insert or
 * replace a row, delete a row by its path, and list the paths (or the rows) newest first. Each write runs in a
 * transaction of the database, so Room's change tracking sees it.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import entities.FileEvent;

import java.util.ArrayList;

public final class FileStore {
    public final RoomDatabase database;

    public FileStore(RoomDatabase database) {
        this.database = database;
    }

    public void insert(FileEvent event) {
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO `favorite` (`path`,`time`) VALUES (?,?)", new Object[]{event.path, event.time}));
    }

    public void delete(FileEvent event) {
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().execSQL(
                "DELETE FROM `favorite` WHERE `path` = ?", new Object[]{event.path}));
    }

    public ArrayList<String> getAllPaths() {
        ArrayList<String> result = new ArrayList<>();
        try (Cursor cursor = database.query("SELECT path FROM favorite ORDER BY time DESC", null)) {
            while (cursor.moveToNext()) {
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        }
        return result;
    }

    /** Every row, newest first, with the time each path was marked favourite. */
    public ArrayList<FileEvent> getAll() {
        ArrayList<FileEvent> result = new ArrayList<>();
        try (Cursor cursor = database.query("SELECT * FROM favorite ORDER BY time DESC", null)) {
            int idxPath = cursor.getColumnIndexOrThrow("path");
            int idxTime = cursor.getColumnIndexOrThrow("time");
            while (cursor.moveToNext()) {
                result.add(new FileEvent(cursor.isNull(idxPath) ? null : cursor.getString(idxPath), cursor.getLong(idxTime)));
            }
        }
        return result;
    }
}
