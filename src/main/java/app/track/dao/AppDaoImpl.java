/*
 * Holds a RoomDatabase for the AppDao interface and reports through getRequiredConverters that it
 * needs no type converters.
 */
package app.track.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class AppDaoImpl implements AppDao {
    private final RoomDatabase database;

    public AppDaoImpl(RoomDatabase db) {
        this.database = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
