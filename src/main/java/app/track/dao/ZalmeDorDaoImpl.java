/*
 * Implements ZalmeDorDao on a Room database. The constructor builds three adapters that hold the
 * INSERT, DELETE and UPDATE statements and bind a ZalmeDor's fields to them. The write methods run
 * those adapters, or a statement compiled per call, inside a transaction, where any exception
 * skips setTransactionSuccessful so endTransaction rolls the work back. The query methods bind
 * arguments to a pooled RoomSQLiteQuery and copy each cursor row into a new ZalmeDor. They close
 * the cursor and release the query in finally. SQL that holds an IN list is assembled per call,
 * since its placeholder count follows the size of the ids list.
 */
package app.track.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.valdavo.timelist.db.entry.ZalmeDor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bind positions 1 to 10 in the insert and update statements follow the order cdId, title, desc,
 * date, uid, pid, createTime, sv, svTimestamp, id, which is also the constructor order used when
 * rows are read back, so a new column must take the same place in all of them.
 */
public final class ZalmeDorDaoImpl implements ZalmeDorDao {
    /**
     * The database every method runs on; the three adapters below are built against this same
     * instance.
     */
    private final RoomDatabase database;
    /**
     * Runs the INSERT OR ABORT statement and is shared by insert and insertAll.
     */
    private final EntityInsertionAdapter<ZalmeDor> insertionAdapter;
    /**
     * Deletes by id alone; no other field of the entity passed in is read.
     */
    private final EntityDeletionOrUpdateAdapter<ZalmeDor> deletionAdapter;
    /**
     * Room uses the same adapter base type for deletes and updates; this one holds the UPDATE
     * statement.
     */
    private final EntityDeletionOrUpdateAdapter<ZalmeDor> updateAdapter;

    /**
     * Builds the three adapters once per DAO; each holds only SQL text and binding code, so
     * nothing runs against the database here.
     */
    public ZalmeDorDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<ZalmeDor>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as a duplicate key, throw and undo
                // this statement, and the caller's transaction then commits nothing.
                return "INSERT OR ABORT INTO `ZalmeDor` (`cdId`,`title`,`desc`,`date`,`uid`,`pid`,`createTime`,`sv`,`svTimestamp`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            // Bind positions follow the column list above, from cdId at 1 to id at 10.
            @Override
            public void bind(SupportSQLiteStatement stmt, ZalmeDor value) {
                // Null fields go through bindNull; non-null strings bind with bindString and longs with
                // bindLong.
                if (value.getCdId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCdId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDesc());
                }
                // date is the only field bound with no null check, so it is always written as a
                // number.
                stmt.bindLong(4, value.getDate());
                if (value.getUid() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUid());
                }
                if (value.getPid() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPid());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getCreateTime());
                }
                if (value.getSv() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSv());
                }
                if (value.getSvTimestamp() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getSvTimestamp());
                }
                if (value.getId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getId());
                }
            }
        };
        // EntityDeletionOrUpdateAdapter.handle binds one entity through bind below and runs this
        // DELETE.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ZalmeDor>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ZalmeDor` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ZalmeDor value) {
                // With a null id the clause becomes id = NULL, which SQL never treats as true, so
                // nothing is deleted and no error is raised.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ZalmeDor>(db) {
            @Override
            public String createQuery() {
                // id appears twice. The row is found by the entity's id in WHERE, and the same id
                // is written back in SET. Every other column is overwritten with the entity's
                // values, nulls included.
                return "UPDATE OR ABORT `ZalmeDor` SET `cdId` = ?,`title` = ?,`desc` = ?,`date` = ?,`uid` = ?,`pid` = ?,`createTime` = ?,`sv` = ?,`svTimestamp` = ?,`id` = ? WHERE `id` = ?";
            }

            // Positions 1 to 10 fill the SET list, and position 11 fills the WHERE clause.
            @Override
            public void bind(SupportSQLiteStatement stmt, ZalmeDor value) {
                if (value.getCdId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCdId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDesc());
                }
                stmt.bindLong(4, value.getDate());
                if (value.getUid() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUid());
                }
                if (value.getPid() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPid());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getCreateTime());
                }
                if (value.getSv() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSv());
                }
                if (value.getSvTimestamp() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getSvTimestamp());
                }
                if (value.getId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getId());
                }
                // The id is bound a second time for WHERE; with a null id no row matches, so the
                // update changes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getId());
                }
            }
        };
    }

    /**
     * Returns an empty list because every column binds directly as a string or a long, with no
     * converter needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List<ZalmeDor> zalmeDorList) {
        // Throws if this blocking call is made from inside a suspending transaction's coroutine
        // context; every DAO method here runs this check before its database work.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(zalmeDorList);
            database.setTransactionSuccessful();
        } finally {
            // Runs whether or not the insert succeeded; with setTransactionSuccessful skipped, it
            // rolls back.
            database.endTransaction();
        }
    }

    @Override
    public void updateSv(final List<String> ids, final String sv) {
        database.assertNotSuspendingTransaction();
        // The SQL is built per call because the IN list needs one placeholder per id;
        // appendPlaceholders appends ids.size() of them.
        StringBuilder builder = androidx.room.util.StringUtil.newStringBuilder();
        builder.append("update ZalmeDor set sv = ");
        builder.append("?");
        builder.append(" where cdId in (");
        // An empty ids list yields in (), which SQLite accepts and which matches no row. SQLite
        // caps the number of parameters per statement, so a very long list can make compilation
        // fail.
        androidx.room.util.StringUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(")").toString();
        // The statement is compiled and bound before beginTransaction; only executeUpdateDelete runs
        // between beginTransaction and endTransaction.
        SupportSQLiteStatement statement = database.compileStatement(sql);
        // A null sv binds NULL and clears the column on the matched rows.
        if (sv == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sv);
        }
        // Position 1 already holds sv, so the ids start at 2.
        int index = 2;
        for (String id : ids) {
            // A NULL in the IN list never equals a cdId, so a null entry adds no matches.
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
            index++;
        }
        database.beginTransaction();
        try {
            // The count of changed rows that executeUpdateDelete returns is discarded.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final ZalmeDor zalmeDor) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE; the matched-row count it returns is
            // dropped, so callers cannot tell whether a row matched.
            updateAdapter.handle(zalmeDor);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final ZalmeDor zalmeDor) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The row to delete is found by the entity's id alone; a null id deletes nothing.
            deletionAdapter.handle(zalmeDor);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ZalmeDor findById(final String uid, final String pid, final long id) {
        final String sql = "select * from ZalmeDor where uid = ? and pid = ? and id = ?";
        // The 3 passed to RoomSQLiteQuery.acquire must equal the placeholder count in sql.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 3);
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }
        if (pid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, pid);
        }
        // id is a primitive long, so it needs no null branch.
        statement.bindLong(3, id);
        database.assertNotSuspendingTransaction();
        ZalmeDor zalmeDor = null;
        // false tells Room not to copy the cursor into memory, and null means no cancellation
        // signal; the cursor is closed in finally.
        Cursor c = androidx.room.util.DBUtil.query(database, statement, false, null);
        try {
            // Looking up every column first makes a missing column throw before any row is read,
            // and the indexes are then reused for each field.
            int cdIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "cdId");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "title");
            int descIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "desc");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "date");
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "uid");
            int pidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "pid");
            int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "createTime");
            int svIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "sv");
            int svTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "svTimestamp");
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "id");
            // Only the first row is read. With no match, zalmeDor stays null and null is
            // returned.
            if (c.moveToFirst()) {
                String cdId;
                if (c.isNull(cdIdIndex)) {
                    cdId = null;
                } else {
                    cdId = c.getString(cdIdIndex);
                }
                String title;
                if (c.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = c.getString(titleIndex);
                }
                String desc;
                if (c.isNull(descIndex)) {
                    desc = null;
                } else {
                    desc = c.getString(descIndex);
                }
                // date is read with getLong and no isNull check, to match the primitive long the
                // constructor takes.
                long dateValue = c.getLong(dateIndex);
                String uidValue;
                if (c.isNull(uidIndex)) {
                    uidValue = null;
                } else {
                    uidValue = c.getString(uidIndex);
                }
                String pidValue;
                if (c.isNull(pidIndex)) {
                    pidValue = null;
                } else {
                    pidValue = c.getString(pidIndex);
                }
                // createTime, svTimestamp and id are held as boxed Long so that a NULL column
                // stays null instead of becoming a number.
                Long createTimeValue;
                if (c.isNull(createTimeIndex)) {
                    createTimeValue = null;
                } else {
                    createTimeValue = c.getLong(createTimeIndex);
                }
                String svValue;
                if (c.isNull(svIndex)) {
                    svValue = null;
                } else {
                    svValue = c.getString(svIndex);
                }
                Long svTimestampValue;
                if (c.isNull(svTimestampIndex)) {
                    svTimestampValue = null;
                } else {
                    svTimestampValue = c.getLong(svTimestampIndex);
                }
                Long idValue;
                if (c.isNull(idIndex)) {
                    idValue = null;
                } else {
                    idValue = c.getLong(idIndex);
                }
                // Arguments must follow ZalmeDor's constructor order; swapping two fields of the
                // same type, such as title and desc, would still compile.
                zalmeDor = new ZalmeDor(cdId, title, desc, dateValue, uidValue, pidValue,
                        createTimeValue, svValue, svTimestampValue, idValue);
            }
        } finally {
            // The cursor is closed before the query goes back to Room's pool; after release the
            // statement must not be used, because the pool can hand it to another query.
            c.close();
            statement.release();
        }
        return zalmeDor;
    }

    @Override
    public List<ZalmeDor> findByUidAndPid(final String uid, final String pid) {
        final String sql = "select * from ZalmeDor where uid = ? and pid = ? order by date desc;";
        // Two placeholders, uid at 1 and pid at 2.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }
        if (pid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, pid);
        }
        database.assertNotSuspendingTransaction();
        Cursor c = androidx.room.util.DBUtil.query(database, statement, false, null);
        try {
            int cdIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "cdId");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "title");
            int descIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "desc");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "date");
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "uid");
            int pidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "pid");
            int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "createTime");
            int svIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "sv");
            int svTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "svTimestamp");
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "id");
            // getCount sizes the list to the number of result rows.
            List<ZalmeDor> result = new ArrayList<>(c.getCount());
            // The cursor starts before the first row, so each moveToNext call, the first included,
            // lands on the next unread row.
            while (c.moveToNext()) {
                String cdId;
                if (c.isNull(cdIdIndex)) {
                    cdId = null;
                } else {
                    cdId = c.getString(cdIdIndex);
                }
                String title;
                if (c.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = c.getString(titleIndex);
                }
                String desc;
                if (c.isNull(descIndex)) {
                    desc = null;
                } else {
                    desc = c.getString(descIndex);
                }
                long dateValue = c.getLong(dateIndex);
                String uidValue;
                if (c.isNull(uidIndex)) {
                    uidValue = null;
                } else {
                    uidValue = c.getString(uidIndex);
                }
                String pidValue;
                if (c.isNull(pidIndex)) {
                    pidValue = null;
                } else {
                    pidValue = c.getString(pidIndex);
                }
                Long createTimeValue;
                if (c.isNull(createTimeIndex)) {
                    createTimeValue = null;
                } else {
                    createTimeValue = c.getLong(createTimeIndex);
                }
                String svValue;
                if (c.isNull(svIndex)) {
                    svValue = null;
                } else {
                    svValue = c.getString(svIndex);
                }
                Long svTimestampValue;
                if (c.isNull(svTimestampIndex)) {
                    svTimestampValue = null;
                } else {
                    svTimestampValue = c.getLong(svTimestampIndex);
                }
                Long idValue;
                if (c.isNull(idIndex)) {
                    idValue = null;
                } else {
                    idValue = c.getLong(idIndex);
                }
                result.add(new ZalmeDor(cdId, title, desc, dateValue, uidValue, pidValue,
                        createTimeValue, svValue, svTimestampValue, idValue));
            }
            // A return inside try still runs finally, so the cursor is closed and the query
            // released after the list is built.
            return result;
        } finally {
            c.close();
            statement.release();
        }
    }

    @Override
    public void insert(final ZalmeDor zalmeDor) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(zalmeDor);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ZalmeDor> findByUidAndIds(final String uid, final List<String> ids) {
        StringBuilder builder = androidx.room.util.StringUtil.newStringBuilder();
        builder.append("select * from ZalmeDor where uid=");
        builder.append("?");
        builder.append(" and cdId in (");
        // size is read once and used both for the placeholders and for the argument count.
        final int size = ids.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(") order by createTime desc");
        final String sql = builder.toString();
        // The count is 1 + size because uid takes position 1. With ids = ["a", "b", "c"] the count
        // is 4, so uid binds at 1 and the ids at 2, 3 and 4.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1 + size);
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }
        int argIndex = 2;
        for (String id : ids) {
            if (id == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, id);
            }
            argIndex++;
        }
        database.assertNotSuspendingTransaction();
        Cursor c = androidx.room.util.DBUtil.query(database, statement, false, null);
        try {
            int cdIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "cdId");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "title");
            int descIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "desc");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "date");
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "uid");
            int pidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "pid");
            int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "createTime");
            int svIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "sv");
            int svTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "svTimestamp");
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "id");
            // Like findByUidAndPid, this returns an empty list rather than null when no row
            // matches.
            List<ZalmeDor> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                String cdId;
                if (c.isNull(cdIdIndex)) {
                    cdId = null;
                } else {
                    cdId = c.getString(cdIdIndex);
                }
                String title;
                if (c.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = c.getString(titleIndex);
                }
                String desc;
                if (c.isNull(descIndex)) {
                    desc = null;
                } else {
                    desc = c.getString(descIndex);
                }
                long dateValue = c.getLong(dateIndex);
                String uidValue;
                if (c.isNull(uidIndex)) {
                    uidValue = null;
                } else {
                    uidValue = c.getString(uidIndex);
                }
                String pidValue;
                if (c.isNull(pidIndex)) {
                    pidValue = null;
                } else {
                    pidValue = c.getString(pidIndex);
                }
                Long createTimeValue;
                if (c.isNull(createTimeIndex)) {
                    createTimeValue = null;
                } else {
                    createTimeValue = c.getLong(createTimeIndex);
                }
                String svValue;
                if (c.isNull(svIndex)) {
                    svValue = null;
                } else {
                    svValue = c.getString(svIndex);
                }
                Long svTimestampValue;
                if (c.isNull(svTimestampIndex)) {
                    svTimestampValue = null;
                } else {
                    svTimestampValue = c.getLong(svTimestampIndex);
                }
                Long idValue;
                if (c.isNull(idIndex)) {
                    idValue = null;
                } else {
                    idValue = c.getLong(idIndex);
                }
                result.add(new ZalmeDor(cdId, title, desc, dateValue, uidValue, pidValue,
                        createTimeValue, svValue, svTimestampValue, idValue));
            }
            return result;
        } finally {
            // Runs after the return value is computed, closing the cursor before the pooled query
            // is released.
            c.close();
            statement.release();
        }
    }
}
