/*
 * The store of the recent table (a Room DAO, written as Room 2.6 generates one): insert or replace
 * a row, delete a row by its path, and list the rows newest first.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import entities.RecentFileEvent;

import java.util.ArrayList;

public final class RecentStore {
    public final RoomDatabase database;

    public RecentStore(RoomDatabase database) {
        this.database = database;
    }

    public void insert(RecentFileEvent event) {
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO `recent` (`path`,`time`) VALUES (?,?)", new Object[]{event.path, event.time}));
    }

    public void delete(RecentFileEvent event) {
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().execSQL(
                "DELETE FROM `recent` WHERE `path` = ?", new Object[]{event.path}));
    }

    public ArrayList<RecentFileEvent> getAll() {
        ArrayList<RecentFileEvent> result = new ArrayList<>();
        try (Cursor cursor = database.query("SELECT * FROM recent ORDER BY time DESC", null)) {
            int idxPath = cursor.getColumnIndexOrThrow("path");
            int idxTime = cursor.getColumnIndexOrThrow("time");
            while (cursor.moveToNext()) {
                result.add(new RecentFileEvent(cursor.isNull(idxPath) ? null : cursor.getString(idxPath), cursor.getLong(idxTime)));
            }
        }
        return result;
    }
}
