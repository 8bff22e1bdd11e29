/*
 * Maps rows of the TrackTimeRecord table to Java objects and back through Room. Writes go through
 * three entity adapters and four shared statements built once in the constructor, and each write
 * runs inside its own transaction. Reads acquire a pooled RoomSQLiteQuery, bind its placeholders
 * in the order they appear in the SQL, walk a Cursor into result objects, and close the cursor and
 * release the query in finally. Reports sum duration or count records for a uid, grouped by
 * project, tid, day, hour or month, and pick the period by formatting a stored time with strftime
 * and comparing it with caller-supplied text or numbers. The week methods build their SQL at run
 * time with one placeholder per list element.
 */
package app.track.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.valdavo.timelist.db.entry.TrackTimeRecord;
import com.valdavo.timelist.db.entry.querymap.ProjectSummary;
import com.valdavo.timelist.db.entry.querymap.TrackDurationDay;
import com.valdavo.timelist.db.entry.querymap.TrackDurationHour;
import com.valdavo.timelist.db.entry.querymap.TrackDurationProject;
import com.valdavo.timelist.db.entry.querymap.TrackDurationTid;
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail;
import com.valdavo.timelist.db.entry.querymap.WeekDuration;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the TrackTimeRecord table. The adapters and statement holders are created once in
 * the constructor and shared by every call. Every query filters with "uid = ?", so a null uid
 * binds NULL and finds or changes no row.
 */
public final class TrackTimeRecordDaoImpl implements TrackTimeRecordDao {
    /**
     * The database that every adapter and shared statement below is built on. Each read runs
     * against it through DBUtil.query, and each write begins and ends its transaction on it.
     */
    private final RoomDatabase __db;
    /**
     * Deletes one record matched by its id and nothing else. Only deleteRecord uses it.
     */
    private final EntityDeletionOrUpdateAdapter<TrackTimeRecord> __deletionAdapterOfTrackTimeRecord;
    /**
     * Writes all fourteen columns of a record with INSERT OR REPLACE. insertRecord and
     * insertTrackRecords both use it, so a change to its column list affects single and batch
     * inserts alike.
     */
    private final EntityInsertionAdapter<TrackTimeRecord> __insertionAdapterOfTrackTimeRecord;
    /**
     * Rewrites all fourteen columns of the row whose id matches the record's id. Only updateRecord
     * uses it.
     */
    private final EntityDeletionOrUpdateAdapter<TrackTimeRecord> __updateAdapterOfTrackTimeRecord;
    /**
     * Holds the compiled "delete by uid and trackId" statement. deleteByTrackId acquires it, binds
     * it and hands it back with release on every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUidAndTrackId;
    /**
     * Holds the statement that deletes a uid's rows whose sv differs from a given number.
     * deleteRecordsNotInVersion uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsNotInVersion;
    /**
     * Holds the statement that sets dataFlag for one uid and trackId pair. updateDataFlag uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateDataFlag;
    /**
     * Holds the statement that moves rows from one uid value to another. updateUid uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUid;

    /**
     * Builds each adapter and shared statement against the same database and keeps it in a final
     * field, so every call on one instance reuses these holders. The anonymous subclasses only
     * supply SQL text and binding code, and no query runs while the constructor executes.
     */
    public TrackTimeRecordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter's bind fills the fourteen placeholders of its createQuery from one
        // record's getters. Every nullable field turns into SQL NULL instead of being unboxed or
        // passed on as a Java null.
        this.__insertionAdapterOfTrackTimeRecord = new EntityInsertionAdapter<TrackTimeRecord>(__db) {
            // Positions 1 to 14 follow the column list in createQuery. String fields go in with
            // bindString, and numeric fields go in with bindLong after unboxing, so each wrapper's
            // null check has to come before its longValue or intValue call.
            @Override
            public void bind(SupportSQLiteStatement statement, TrackTimeRecord value) {
                // Each String getter result is held in a local, so it is read once and the same
                // value serves both the null test and the bind.
                String tmp = value.getTrackId();
                if (tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tmp);
                }
                String tmp2 = value.getUid();
                if (tmp2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tmp2);
                }
                String tmp3 = value.getTid();
                if (tmp3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tmp3);
                }
                // duration is unboxed with longValue only on the non-null branch, because unboxing
                // a null Long throws NullPointerException.
                if (value.getDuration() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getDuration().longValue());
                }
                String tmp4 = value.getStartTime();
                if (tmp4 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tmp4);
                }
                String tmp5 = value.getStopTime();
                if (tmp5 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, tmp5);
                }
                String tmp6 = value.getUpdateTime();
                if (tmp6 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tmp6);
                }
                String tmp7 = value.getCreateTime();
                if (tmp7 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, tmp7);
                }
                // status, trackType, dataFlag and isDel are Integer values widened to long by
                // bindLong. SQLite stores them as integers, which is how the queries below compare
                // them with bound ints.
                if (value.getStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getStatus().intValue());
                }
                if (value.getTrackType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getTrackType().intValue());
                }
                if (value.getDataFlag() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getDataFlag().intValue());
                }
                if (value.isDel() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.isDel().intValue());
                }
                // sv is a Long. deleteRecordsNotInVersion later compares this stored value with a
                // version number from its caller.
                if (value.getSv() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, value.getSv().longValue());
                }
                // id is the column that the delete and update adapters match on, so the value
                // written here is what those adapters need later to find this row again.
                if (value.getId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.getId().longValue());
                }
            }

            @Override
            public String createQuery() {
                // The fourteen placeholders follow this column list in order, and bind() above binds
                // positions 1 to 14 in the same order, so moving or adding a column here needs the
                // matching bind moved too. OR REPLACE means a clash on a unique key replaces the
                // stored row rather than failing.
                return "INSERT OR REPLACE INTO `TrackTimeRecord` (`trackId`,`uid`,`tid`,`duration`,`startTime`,`stopTime`,`updateTime`,`createTime`,`status`,`trackType`,`dataFlag`,`isDel`,`sv`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The delete adapter binds only the record's id at the single placeholder of its DELETE.
        // deleteRecord discards the affected-row count that handle reports.
        this.__deletionAdapterOfTrackTimeRecord = new EntityDeletionOrUpdateAdapter<TrackTimeRecord>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, TrackTimeRecord value) {
                // Only getId is read, so the other fields of the record that is passed in have no
                // effect on which row is deleted.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().longValue());
                }
            }

            @Override
            public String createQuery() {
                // A record with a null id binds NULL at position 1, and "id = NULL" matches no
                // row, so nothing is deleted.
                return "DELETE FROM `TrackTimeRecord` WHERE `id` = ?";
            }
        };
        // The update adapter fills fifteen placeholders: the fourteen SET columns in the same
        // order as the insert, then the id again for the WHERE clause.
        this.__updateAdapterOfTrackTimeRecord = new EntityDeletionOrUpdateAdapter<TrackTimeRecord>(__db) {
            // Positions 1 to 14 repeat the insertion adapter's bind exactly. A column added to one
            // of the two SQL strings has to be added to both bind methods, or the positions after
            // it shift.
            @Override
            public void bind(SupportSQLiteStatement statement, TrackTimeRecord value) {
                String tmp = value.getTrackId();
                if (tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tmp);
                }
                String tmp2 = value.getUid();
                if (tmp2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tmp2);
                }
                String tmp3 = value.getTid();
                if (tmp3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tmp3);
                }
                if (value.getDuration() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getDuration().longValue());
                }
                String tmp4 = value.getStartTime();
                if (tmp4 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tmp4);
                }
                String tmp5 = value.getStopTime();
                if (tmp5 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, tmp5);
                }
                String tmp6 = value.getUpdateTime();
                if (tmp6 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tmp6);
                }
                String tmp7 = value.getCreateTime();
                if (tmp7 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, tmp7);
                }
                if (value.getStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getStatus().intValue());
                }
                if (value.getTrackType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getTrackType().intValue());
                }
                if (value.getDataFlag() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getDataFlag().intValue());
                }
                if (value.isDel() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.isDel().intValue());
                }
                if (value.getSv() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, value.getSv().longValue());
                }
                // The SET list includes id itself, so position 14 writes the same id that the
                // WHERE at position 15 matched, and the stored id stays as it was.
                if (value.getId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.getId().longValue());
                }
                // id is bound again for the WHERE clause
                if (value.getId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, value.getId().longValue());
                }
            }

            @Override
            public String createQuery() {
                // With a null id, both the SET and the WHERE get NULL, and "id = NULL" is never
                // true in SQL, so no row is updated. OR ABORT means a constraint violation cancels
                // this statement instead of replacing or ignoring rows.
                return "UPDATE OR ABORT `TrackTimeRecord` SET `trackId` = ?,`uid` = ?,`tid` = ?,`duration` = ?,`startTime` = ?,`stopTime` = ?,`updateTime` = ?,`createTime` = ?,`status` = ?,`trackType` = ?,`dataFlag` = ?,`isDel` = ?,`sv` = ?,`id` = ? WHERE `id` = ?";
            }
        };
        // deleteByTrackId binds uid at 1 and trackId at 2. Both must be equal in a row for it to
        // be removed.
        this.__preparedStmtOfDeleteByUidAndTrackId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from TrackTimeRecord where uid = ? and trackId = ?";
            }
        };
        // Only dataFlag is changed. Every other column of the matched rows keeps its value.
        this.__preparedStmtOfUpdateDataFlag = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update TrackTimeRecord set dataFlag = ? where uid = ? and trackId = ?";
            }
        };
        // The sv comparison is scoped by uid, so rows belonging to any other uid are left alone
        // whatever their sv is.
        this.__preparedStmtOfDeleteRecordsNotInVersion = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from TrackTimeRecord where uid = ? and sv <> ?";
            }
        };
        // No other column is changed, so ids, trackIds and sv values stay with the rows when they
        // move to the new uid.
        this.__preparedStmtOfUpdateUid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update TrackTimeRecord set uid = ? where uid = ?";
            }
        };
    }

    /**
     * Returns an empty list, so this DAO declares no type converter classes. Every column in this
     * file is bound and read as a String, Long, Integer or primitive.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * endTransaction() is in finally, so it runs even if the write throws; setTransactionSuccessful()
     * is reached only when the write returns normally. The same pattern is used by every write method below.
     */
    @Override
    public void insertRecord(TrackTimeRecord record) {
        // Room checks that this blocking call is not made from inside a suspending transaction.
        // The check runs before beginTransaction, so a rejected call opens no transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insert acquires the adapter's shared statement, binds the record through bind above
            // and executes it. An exception here skips setTransactionSuccessful, so endTransaction
            // ends the transaction without committing the write.
            this.__insertionAdapterOfTrackTimeRecord.insert(record);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteRecord(TrackTimeRecord record) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds only the record's id. A record whose id matches no row deletes nothing
            // and does not throw.
            this.__deletionAdapterOfTrackTimeRecord.handle(record);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateRecord(TrackTimeRecord record) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds all fifteen positions and runs the UPDATE. An id that matches no row
            // updates nothing, while a constraint violation under OR ABORT throws and so skips
            // setTransactionSuccessful.
            this.__updateAdapterOfTrackTimeRecord.handle(record);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * A null uid or tid binds NULL, and "= NULL" is never true, so the list comes back empty.
     */
    @Override
    public List<TrackTimeRecord> getRecordsByTid(String uid, String tid) {
        // acquire takes a query object from Room's pool with room for two arguments. The finally
        // below hands it back with release, after which _statement must not be used.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from TrackTimeRecord where uid = ? and tid =?", 2);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        if (tid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, tid);
        }
        // The assertion comes after binding but before the query runs, so a call from a suspending
        // transaction fails before any SQL executes.
        this.__db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor, and null means no cancellation signal. The
        // rows are then read straight from the cursor it returns.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, so the loop does not
            // depend on the column order of select *. getColumnIndexOrThrow throws if a named
            // column is absent from the result.
            int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
            int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfTrackType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackType");
            int _cursorIndexOfDataFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
            int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
            int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // getCount sizes the list up front. A query with no matching rows returns an empty
            // list, not null.
            ArrayList<TrackTimeRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each column is tested with isNull first, so SQL NULL becomes a Java null rather
                // than a zero or empty value read from the cursor.
                String _tmpTrackId = _cursor.isNull(_cursorIndexOfTrackId) ? null : _cursor.getString(_cursorIndexOfTrackId);
                String _tmpUid = _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid);
                String _tmpTid = _cursor.isNull(_cursorIndexOfTid) ? null : _cursor.getString(_cursorIndexOfTid);
                Long _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDuration));
                String _tmpStartTime = _cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime);
                String _tmpStopTime = _cursor.isNull(_cursorIndexOfStopTime) ? null : _cursor.getString(_cursorIndexOfStopTime);
                String _tmpUpdateTime = _cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime);
                String _tmpCreateTime = _cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime);
                Integer _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStatus));
                Integer _tmpTrackType = _cursor.isNull(_cursorIndexOfTrackType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTrackType));
                Integer _tmpDataFlag = _cursor.isNull(_cursorIndexOfDataFlag) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDataFlag));
                Integer _tmpIsDel = _cursor.isNull(_cursorIndexOfIsDel) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsDel));
                Long _tmpSv = _cursor.isNull(_cursorIndexOfSv) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSv));
                Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                // The constructor takes the fourteen values in table order, trackId through id.
                // Swapping two arguments of the same type, such as startTime and stopTime, would
                // still compile but would put each value in the other field.
                _result.add(new TrackTimeRecord(_tmpTrackId, _tmpUid, _tmpTid, _tmpDuration, _tmpStartTime, _tmpStopTime, _tmpUpdateTime, _tmpCreateTime, _tmpStatus, _tmpTrackType, _tmpDataFlag, _tmpIsDel, _tmpSv, _tmpId));
            }
            return _result;
        } finally {
            // The cursor is closed in finally so it does not leak when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one ProjectSummary per project for the day, with durationTotal as the sum of that
     * project's record durations. For example, records of 1500 and 900 under the same project come
     * back as a single row holding 2400.
     */
    @Override
    public List<ProjectSummary> getProjectSummariesByDay(String uid, String day) {
        // Records are left-joined to TrackEntry, but Project is inner-joined on TrackEntry.pid, so
        // a record with no entry, or an entry with no project, drops out of the totals. day must
        // be text in 'YYYY-MM-DD' form, since it is compared with startTime converted to local
        // time.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select sum(duration) as durationTotal, Project.pid as pid ,Project.name as pname,Project.cover as color from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = ? and strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) = ? group by TrackEntry.pid", 2);
        // uid fills placeholder 1 and day fills placeholder 2, matching the order of the two
        // conditions in the WHERE clause.
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        if (day == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, day);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // These lookups find the aliases durationTotal, pid, pname and color from the select
            // list. Renaming an alias in the SQL without changing the name here makes
            // getColumnIndexOrThrow throw.
            int _cursorIndexOfDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTotal");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPname = CursorUtil.getColumnIndexOrThrow(_cursor, "pname");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            ArrayList<ProjectSummary> _result = new ArrayList<>(_cursor.getCount());
            // Each cursor row is one group of group by TrackEntry.pid, so the list has as many
            // entries as there are distinct projects among that day's records.
            while (_cursor.moveToNext()) {
                // sum() over a group whose durations are all NULL gives NULL, which is why the
                // total is kept as a nullable Long.
                Long _tmpDurationTotal = _cursor.isNull(_cursorIndexOfDurationTotal) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDurationTotal));
                String _tmpPid = _cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid);
                String _tmpPname = _cursor.isNull(_cursorIndexOfPname) ? null : _cursor.getString(_cursorIndexOfPname);
                String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                // The constructor order is pid, total, name, color, which differs from the select
                // order, so each value has to be passed by its meaning rather than its column
                // position.
                _result.add(new ProjectSummary(_tmpPid, _tmpDurationTotal, _tmpPname, _tmpColor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same joins as the by-day summary, but matching any of the listed local days. An empty week
     * list leaves only uid bound.
     */
    @Override
    public List<ProjectSummary> getProjectSummariesByWeek(String uid, List<String> week) {
        // The SQL is assembled at run time because the number of IN placeholders depends on
        // week.size(), so a fixed query string cannot cover every call.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select sum(duration) as durationTotal, Project.pid as pid ,Project.name as pname,Project.cover as color from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = ");
        _stringBuilder.append("?");
        // Each entry in week is compared as text with the local-time day of startTime, so entries
        // must be in 'YYYY-MM-DD' form.
        _stringBuilder.append(" and strftime('%Y-%m-%d',datetime(startTime,'localtime')) in (");
        // week must not be null, since size() is called on it directly.
        int _inputSize = week.size();
        // The placeholders appended here must number exactly _inputSize, because _argCount and the
        // binding loop below assume one per list element. With seven days, _argCount is 8: uid at
        // 1, days at 2 to 8.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // With an empty week nothing is appended, which leaves "in ()". SQLite accepts an empty
        // list and treats the test as false, so the query returns no rows. group by TrackEntry.pid
        // gives one row per project across all listed days combined, not one row per day.
        _stringBuilder.append(") group by TrackEntry.pid");
        String _sql = _stringBuilder.toString();
        int _argCount = 1 + _inputSize;
        // A fresh query object is acquired on every call because _sql varies with the list length.
        // _argCount tells the pool how many bind slots the query needs.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // Days start at index 2 because index 1 already holds uid. A null entry binds NULL, which
        // matches no day.
        int _argIndex = 2;
        // The iteration order of week decides which day lands in which slot. Because the days sit
        // in an IN list, that order does not change which rows match.
        for (String _item : week) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The assertion runs only after the whole dynamic statement has been built and bound, just
        // before the query executes.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTotal");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPname = CursorUtil.getColumnIndexOrThrow(_cursor, "pname");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            ArrayList<ProjectSummary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long _tmpDurationTotal = _cursor.isNull(_cursorIndexOfDurationTotal) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDurationTotal));
                String _tmpPid = _cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid);
                String _tmpPname = _cursor.isNull(_cursorIndexOfPname) ? null : _cursor.getString(_cursorIndexOfPname);
                String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                // The summary is built in the same pid, total, name, color order as in the by-day
                // reader.
                _result.add(new ProjectSummary(_tmpPid, _tmpDurationTotal, _tmpPname, _tmpColor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * month must be text in 'YYYY-MM' form to match the '%Y-%m' format of the local startTime.
     */
    @Override
    public List<ProjectSummary> getProjectSummariesByMonth(String uid, String month) {
        // Only the strftime format differs from the by-day query: '%Y-%m' replaces '%Y-%m-%d', so
        // all of a local calendar month's records fall into one comparison.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select sum(duration) as durationTotal, Project.pid as pid ,Project.name as pname,Project.cover as color from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = ? and strftime('%Y-%m',datetime(TrackTimeRecord.startTime,'localtime')) = ? group by TrackEntry.pid", 2);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // A month written without its leading zero does not equal the two-digit '%m' output, so
        // such a value matches nothing and the list comes back empty.
        if (month == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, month);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTotal");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPname = CursorUtil.getColumnIndexOrThrow(_cursor, "pname");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            ArrayList<ProjectSummary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long _tmpDurationTotal = _cursor.isNull(_cursorIndexOfDurationTotal) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDurationTotal));
                String _tmpPid = _cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid);
                String _tmpPname = _cursor.isNull(_cursorIndexOfPname) ? null : _cursor.getString(_cursorIndexOfPname);
                String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                _result.add(new ProjectSummary(_tmpPid, _tmpDurationTotal, _tmpPname, _tmpColor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * year must be four-digit text to match the '%Y' format of the local startTime.
     */
    @Override
    public List<ProjectSummary> getProjectSummariesByYear(String uid, String year) {
        // '%Y' produces the four-digit year of the local startTime. Grouping is still by project,
        // so the result holds one row per project for the whole year.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select sum(duration) as durationTotal, Project.pid as pid ,Project.name as pname,Project.cover as color from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = ? and strftime('%Y',datetime(TrackTimeRecord.startTime,'localtime')) = ? group by TrackEntry.pid", 2);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // year is bound as text and compared as a string, so a value with spaces or extra
        // characters matches nothing.
        if (year == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, year);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTotal");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPname = CursorUtil.getColumnIndexOrThrow(_cursor, "pname");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            ArrayList<ProjectSummary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long _tmpDurationTotal = _cursor.isNull(_cursorIndexOfDurationTotal) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDurationTotal));
                String _tmpPid = _cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid);
                String _tmpPname = _cursor.isNull(_cursorIndexOfPname) ? null : _cursor.getString(_cursorIndexOfPname);
                String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                _result.add(new ProjectSummary(_tmpPid, _tmpDurationTotal, _tmpPname, _tmpColor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same joins and local-day filter as getProjectSummariesByDay. Records without an entry or
     * project are not counted.
     */
    @Override
    public List<TrackDurationProject> getTrackDurationProjectsByDay(String uid, String day) {
        // The result columns come back as pid, duration, name and cover. TrackEntry.pid carries
        // the name pid in the cursor, and name is selected without a table prefix.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select TrackEntry.pid, sum(duration) as duration, name, Project.cover as cover from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = ? and strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) = ? group by TrackEntry.pid", 2);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        if (day == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, day);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // The cursor names the TrackEntry.pid result column pid, which is what this lookup
            // finds.
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            ArrayList<TrackDurationProject> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpPid = _cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid);
                // Unlike ProjectSummary, the duration here is a primitive read without an isNull
                // check, so an all-NULL sum reaches getLong directly.
                long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpCover = _cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover);
                // TrackDurationProject takes duration first, then pid, name and cover, which is a
                // different order from the select list.
                _result.add(new TrackDurationProject(_tmpDuration, _tmpPid, _tmpName, _tmpCover));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same IN-list binding as getProjectSummariesByWeek: uid at 1, then one day per placeholder
     * from 2 onward.
     */
    @Override
    public List<TrackDurationProject> getTrackDurationProjectsByWeek(String uid, List<String> week) {
        // The SQL has the same shape as getTrackDurationProjectsByDay, with the single day
        // equality replaced by an IN list built from week.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select TrackEntry.pid, sum(duration) as duration, name, Project.cover as cover from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and strftime('%Y-%m-%d',datetime(startTime,'localtime')) in (");
        // week.size() is read once and used for both the placeholder count and _argCount. The list
        // must not change before the binding loop, or the slots and the bound values no longer
        // line up.
        int _inputSize = week.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") group by TrackEntry.pid");
        String _sql = _stringBuilder.toString();
        // With a five-day list, _argCount is 6: uid at 1 and the days at 2 to 6.
        int _argCount = 1 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        int _argIndex = 2;
        // Each list element takes the next slot. A null element binds NULL, which never equals a
        // formatted day.
        for (String _item : week) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            ArrayList<TrackDurationProject> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpPid = _cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid);
                long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpCover = _cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover);
                _result.add(new TrackDurationProject(_tmpDuration, _tmpPid, _tmpName, _tmpCover));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TrackDurationProject> getTrackDurationProjectsByMonth(String uid, String month) {
        // The month variant formats the local startTime as '%Y-%m' and compares it with month at
        // placeholder 2.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select TrackEntry.pid, sum(duration) as duration, name, Project.cover as cover from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = ? and strftime('%Y-%m',datetime(TrackTimeRecord.startTime,'localtime')) = ? group by TrackEntry.pid", 2);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        if (month == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, month);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            ArrayList<TrackDurationProject> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpPid = _cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid);
                // As in the day variant, duration is read as a primitive long rather than a
                // nullable Long.
                long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpCover = _cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover);
                _result.add(new TrackDurationProject(_tmpDuration, _tmpPid, _tmpName, _tmpCover));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TrackDurationProject> getTrackDurationProjectsByYear(String uid, String year) {
        // The year variant of the same per-project totals, with the local startTime formatted as
        // '%Y'.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select TrackEntry.pid, sum(duration) as duration, name, Project.cover as cover from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = ? and strftime('%Y',datetime(TrackTimeRecord.startTime,'localtime')) = ? group by TrackEntry.pid", 2);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        if (year == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, year);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            ArrayList<TrackDurationProject> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpPid = _cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid);
                long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpCover = _cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover);
                _result.add(new TrackDurationProject(_tmpDuration, _tmpPid, _tmpName, _tmpCover));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TrackDurationTid> getTrackDurationTidsByPeriod(String uid, String format, String period) {
        // Both the strftime pattern and the period are parameters, so the caller chooses the
        // granularity: a '%Y-%m' format pairs with a 'YYYY-MM' period, and a '%Y-%m-%d' format
        // with a 'YYYY-MM-DD' period. Rows are grouped per tid and ordered by the summed duration,
        // largest first, because SQLite resolves the duration alias before the column in ORDER BY.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select TrackTimeRecord.tid as tid, sum(duration) as duration, title, Project.cover as cover from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = ? and strftime(?,datetime(TrackTimeRecord.startTime,'localtime')) = ? group by TrackTimeRecord.tid order by duration desc", 3);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // A null format makes strftime return NULL, and NULL equals nothing, so the list comes
        // back empty.
        if (format == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, format);
        }
        if (period == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, period);
        }
        // queryTrackDurationTids closes the cursor and releases the query itself, so _statement
        // must not be touched after this call returns.
        return queryTrackDurationTids(_statement);
    }

    @Override
    public List<TrackDurationTid> getTrackDurationTidsByRange(String uid, long startTime, long endTime) {
        // strftime('%s', startTime) gives whole seconds since the epoch, reading startTime as UTC,
        // and multiplying by 1000 puts the value in milliseconds for the comparison. BETWEEN
        // includes both ends. For example, a startTime 90 seconds after the epoch yields 90000,
        // which falls inside a range of 0 to 90000.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select TrackTimeRecord.tid as tid, sum(duration) as duration, title, Project.cover as cover from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = ? and strftime('%s',TrackTimeRecord.startTime) * 1000 between ? and ? group by TrackTimeRecord.tid order by duration desc", 3);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // startTime and endTime are bound as integers, so the BETWEEN compares numbers with the
        // millisecond value computed in the SQL.
        _statement.bindLong(2, startTime);
        _statement.bindLong(3, endTime);
        return queryTrackDurationTids(_statement);
    }

    /**
     * Runs either tid query and maps its rows. Both callers select tid, duration, title and cover
     * under these names, so one mapping serves both. It takes over the query it is given and
     * releases it, along with the cursor, when it finishes.
     */
    private List<TrackDurationTid> queryTrackDurationTids(RoomSQLiteQuery _statement) {
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            ArrayList<TrackDurationTid> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The four values go in as duration, tid, title, cover. They are read with
                // getString and getLong directly, without the isNull tests the other readers in
                // this class use.
                _result.add(new TrackDurationTid(_cursor.getLong(_cursorIndexOfDuration), _cursor.getString(_cursorIndexOfTid),
                        _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfCover)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the uid's records of one trackType whose startTime falls on the given local day.
     * trackType binds between uid and day because that is its place in the SQL.
     */
    @Override
    public long getTotalFocusCountByDay(String uid, String day, int trackType) {
        // count(id) counts only rows whose id is not NULL, and the local day of startTime selects
        // which records fall on the day.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(id) from TrackTimeRecord where uid = ? and trackType = ? and strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) = ?", 3);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // trackType is a primitive int, so it is always bound as a number and cannot arrive as
        // NULL.
        _statement.bindLong(2, trackType);
        if (day == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, day);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // count() returns exactly one row even when nothing matches, holding 0, so the default
            // here only covers a cursor with no rows at all.
            long _result = 0;
            // moveToFirst guards against a cursor with no rows. getLong(0) reads the single count
            // column by position because the query gives it no alias.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists one local day's records, filtered by stopTime rather than startTime, with the latest
     * stop first. TrackEntry is inner-joined, so records without an entry are left out. Project is
     * left-joined, so pName and pCover stay null when the entry has no project.
     */
    @Override
    public List<TrackTimeRecordDetail> getTrackTimeListByDay(String uid, String day, int isDel) {
        // isDel is matched exactly, so only records carrying that flag value appear. Ordering by
        // datetime(stopTime) sorts the normalized text, which runs in time order, and a stopTime
        // that datetime cannot parse becomes NULL and sorts last in descending order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select TrackTimeRecord.trackId, TrackEntry.title,TrackTimeRecord.uid,TrackTimeRecord.tid,TrackTimeRecord.duration,TrackTimeRecord.startTime,TrackTimeRecord.stopTime,TrackTimeRecord.updateTime,TrackTimeRecord.createTime,TrackTimeRecord.status,TrackEntry.type,TrackTimeRecord.trackType,TrackTimeRecord.sv,TrackTimeRecord.id,TrackEntry.pid as pid, Project.name as pName,Project.cover as pCover from TrackTimeRecord join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid left join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = ? and TrackTimeRecord.isDel = ? and strftime('%Y-%m-%d',datetime(TrackTimeRecord.stopTime,'localtime')) = ? order by datetime(TrackTimeRecord.stopTime) desc", 3);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // isDel goes at position 2, between uid and day, following the order of the WHERE
        // conditions.
        _statement.bindLong(2, isDel);
        if (day == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, day);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
            int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfTrackType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackType");
            int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
            int _cursorIndexOfPCover = CursorUtil.getColumnIndexOrThrow(_cursor, "pCover");
            ArrayList<TrackTimeRecordDetail> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each detail row is built with a no-argument constructor and setters, so every
                // field is set by name rather than by argument position.
                TrackTimeRecordDetail _item = new TrackTimeRecordDetail();
                _item.setTrackId(_cursor.isNull(_cursorIndexOfTrackId) ? null : _cursor.getString(_cursorIndexOfTrackId));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setUid(_cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid));
                _item.setTid(_cursor.isNull(_cursorIndexOfTid) ? null : _cursor.getString(_cursorIndexOfTid));
                // duration stays a nullable Long here, unlike the summed durations read as
                // primitive longs in the report methods.
                _item.setDuration(_cursor.isNull(_cursorIndexOfDuration) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDuration)));
                _item.setStartTime(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime));
                _item.setStopTime(_cursor.isNull(_cursorIndexOfStopTime) ? null : _cursor.getString(_cursorIndexOfStopTime));
                _item.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
                _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
                _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStatus)));
                _item.setTrackType(_cursor.isNull(_cursorIndexOfTrackType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTrackType)));
                _item.setSv(_cursor.isNull(_cursorIndexOfSv) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSv)));
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId)));
                _item.setPid(_cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid));
                _item.setPName(_cursor.isNull(_cursorIndexOfPName) ? null : _cursor.getString(_cursorIndexOfPName));
                _item.setPCover(_cursor.isNull(_cursorIndexOfPCover) ? null : _cursor.getString(_cursorIndexOfPCover));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Pages through the uid's records whose dataFlag differs from dateFlag. Rows with a NULL
     * dataFlag are skipped, because "NULL <> ?" is not true, and TrackEntry is inner-joined, so
     * records without an entry are left out. The query has no ORDER BY, so which rows land in each
     * page follows SQLite's scan order. Changing the dataFlag of returned rows between calls
     * changes which rows a given offset reaches.
     */
    @Override
    public List<TrackTimeRecordDetail> getBatchPushList(String uid, int dateFlag, int limit, int offset) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select TrackTimeRecord.trackId, TrackEntry.title,TrackTimeRecord.uid,TrackTimeRecord.tid,TrackTimeRecord.duration,TrackTimeRecord.startTime,TrackTimeRecord.stopTime,TrackTimeRecord.updateTime,TrackTimeRecord.createTime,TrackTimeRecord.status,TrackEntry.type,TrackTimeRecord.trackType,TrackTimeRecord.sv,TrackTimeRecord.id,TrackEntry.pid as pid from TrackTimeRecord join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid where TrackTimeRecord.uid = ? and TrackTimeRecord.dataFlag <> ? limit ? offset ?", 4);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // dateFlag fills the dataFlag comparison. A row whose flag has been set to this same value
        // through updateDataFlag drops out of later pages.
        _statement.bindLong(2, dateFlag);
        // limit caps the number of rows returned, and offset skips that many matching rows first.
        // For example, limit 50 with offset 100 yields at most the 101st to 150th rows. In SQLite
        // a negative limit means there is no upper bound.
        _statement.bindLong(3, limit);
        _statement.bindLong(4, offset);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
            int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfTrackType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackType");
            int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            ArrayList<TrackTimeRecordDetail> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // This mapping sets no pName or pCover because the query does not join Project.
                // Those fields keep whatever TrackTimeRecordDetail's constructor leaves in them.
                TrackTimeRecordDetail _item = new TrackTimeRecordDetail();
                _item.setTrackId(_cursor.isNull(_cursorIndexOfTrackId) ? null : _cursor.getString(_cursorIndexOfTrackId));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setUid(_cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid));
                _item.setTid(_cursor.isNull(_cursorIndexOfTid) ? null : _cursor.getString(_cursorIndexOfTid));
                _item.setDuration(_cursor.isNull(_cursorIndexOfDuration) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDuration)));
                _item.setStartTime(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime));
                _item.setStopTime(_cursor.isNull(_cursorIndexOfStopTime) ? null : _cursor.getString(_cursorIndexOfStopTime));
                _item.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
                _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
                _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStatus)));
                _item.setTrackType(_cursor.isNull(_cursorIndexOfTrackType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTrackType)));
                _item.setSv(_cursor.isNull(_cursorIndexOfSv) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSv)));
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId)));
                _item.setPid(_cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Totals per local day of startTime for the listed days, keeping only rows whose isDel equals
     * the given value. Days with no records produce no row, so the list can be shorter than week.
     */
    @Override
    public List<WeekDuration> getWeekDurationList(String uid, List<String> week, int isDel) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The day alias is the local date of startTime in 'YYYY-MM-DD' form, the same text the IN
        // list compares against.
        _stringBuilder.append("select sum(duration) as duration, strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) as day from TrackTimeRecord where uid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) in (");
        // week.size() decides how many day placeholders go into the IN list. An empty list leaves
        // "in ()", which SQLite treats as false, so the result is empty.
        int _inputSize = week.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // isDel comes after the IN list in the SQL text, so its placeholder number depends on how
        // long week is.
        _stringBuilder.append(") and isDel = ");
        _stringBuilder.append("?");
        // Grouping by the day alias gives one total per local day. stopTime is not aggregated, so
        // SQLite takes its value for the ordering from one row of each group.
        _stringBuilder.append(" group by day order by stopTime;");
        String _sql = _stringBuilder.toString();
        // The trailing 1 is isDel, which comes after the IN list in the SQL. With a seven-day
        // list, _argCount is 9: uid at 1, the days at 2 to 8, isDel at 9.
        int _argCount = 1 + _inputSize + 1;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        int _argIndex = 2;
        for (String _item : week) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // isDel goes in the last slot; after the loop _argIndex already equals _argCount, and the
        // bind uses _argCount.
        _statement.bindLong(_argCount, isDel);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            ArrayList<WeekDuration> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Read as a primitive without an isNull check, so a group whose durations are all
                // NULL reaches getLong directly.
                long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                String _tmpDay = _cursor.isNull(_cursorIndexOfDay) ? null : _cursor.getString(_cursorIndexOfDay);
                // WeekDuration takes the day text first, then the summed duration.
                _result.add(new WeekDuration(_tmpDay, _tmpDuration));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TrackDurationDay> getDailyDurationsByMonth(String uid, String month) {
        // The placeholder order is month then uid, the reverse of the method's parameters, and the
        // binds below follow the SQL. month must be text in 'YYYY-MM' form. Days come back ordered
        // from the largest total down, not by date.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select sum(duration) as duration ,strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) as day from TrackTimeRecord where strftime('%Y-%m',datetime(TrackTimeRecord.startTime,'localtime')) =? and uid = ? group by day order by duration desc", 2);
        // month is bound at 1 because it is the first placeholder in the SQL text, even though it
        // is the second method parameter.
        if (month == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, month);
        }
        if (uid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, uid);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            ArrayList<TrackDurationDay> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                String _tmpDay = _cursor.isNull(_cursorIndexOfDay) ? null : _cursor.getString(_cursorIndexOfDay);
                // TrackDurationDay takes the summed duration first, then the day text. There is
                // one row per local day of the month that has records, so days without records are
                // absent.
                _result.add(new TrackDurationDay(_tmpDuration, _tmpDay));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TrackDurationHour> getHourDurationsByDay(String uid, String day) {
        // The placeholder order is day then uid, reversed from the method's parameters.
        // strftime('%H') gives the local hour as two-digit text from '00' to '23', and hours come
        // back ordered from the largest total down.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select sum(duration) as duration ,strftime('%H',datetime(TrackTimeRecord.startTime,'localtime')) as hour from TrackTimeRecord where strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) = ? and uid = ? group by hour order by duration desc;", 2);
        if (day == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, day);
        }
        if (uid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, uid);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            ArrayList<TrackDurationHour> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each row is one local hour of startTime that has records. Hours without records
                // are absent, so the list can hold fewer than 24 entries.
                long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                String _tmpHour = _cursor.isNull(_cursorIndexOfHour) ? null : _cursor.getString(_cursorIndexOfHour);
                _result.add(new TrackDurationHour(_tmpDuration, _tmpHour));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TrackDurationDay> getDailyDurationsByWeek(String uid, List<String> week) {
        // Totals per local day for the listed days, ordered by the largest total rather than by
        // date. There is no join here, so records count whether or not a TrackEntry or Project
        // exists for them.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select sum(TrackTimeRecord.duration) as duration ,strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) as day from TrackTimeRecord where uid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and strftime('%Y-%m-%d',datetime(startTime,'localtime')) in (");
        int _inputSize = week.size();
        // appendPlaceholders writes one question mark per element, separated by commas, so three
        // days give "?,?,?".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") group by day order by duration desc");
        String _sql = _stringBuilder.toString();
        // With seven days, _argCount is 8: uid at 1 and the days at 2 to 8.
        int _argCount = 1 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        int _argIndex = 2;
        for (String _item : week) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            ArrayList<TrackDurationDay> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                String _tmpDay = _cursor.isNull(_cursorIndexOfDay) ? null : _cursor.getString(_cursorIndexOfDay);
                _result.add(new TrackDurationDay(_tmpDuration, _tmpDay));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TrackDurationDay> getMonthDurationsByYear(String uid, String year) {
        // The placeholder order is year then uid. The alias day holds a 'YYYY-MM' month here
        // because it is formatted with '%Y-%m'. Months come back ordered from the largest total
        // down.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select sum(duration) as duration ,strftime('%Y-%m',datetime(TrackTimeRecord.startTime,'localtime')) as day from TrackTimeRecord where strftime('%Y',datetime(TrackTimeRecord.startTime,'localtime')) =? and uid = ? group by day order by duration desc", 2);
        if (year == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, year);
        }
        if (uid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, uid);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            ArrayList<TrackDurationDay> _result = new ArrayList<>(_cursor.getCount());
            // There is one row per local month that has records, so a full year gives at most
            // twelve rows. Each row's day field holds month text.
            while (_cursor.moveToNext()) {
                long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                String _tmpDay = _cursor.isNull(_cursorIndexOfDay) ? null : _cursor.getString(_cursorIndexOfDay);
                _result.add(new TrackDurationDay(_tmpDuration, _tmpDay));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ProjectSummary> getProjectSummariesByTimeRange(String uid, long start, long end) {
        // start and end are bound as integers and compared with stopTime directly, both ends
        // inclusive, so they must use the same unit and form as the stored stopTime.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select sum(duration) as durationTotal, Project.pid as pid ,Project.name as pname,Project.cover as color from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = ? and TrackTimeRecord.stopTime >=? and TrackTimeRecord.stopTime <=? group by TrackEntry.pid", 3);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // start fills placeholder 2 and end fills placeholder 3, matching the >= and <= conditions
        // in that order.
        _statement.bindLong(2, start);
        _statement.bindLong(3, end);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTotal");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPname = CursorUtil.getColumnIndexOrThrow(_cursor, "pname");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            ArrayList<ProjectSummary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long _tmpDurationTotal = _cursor.isNull(_cursorIndexOfDurationTotal) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDurationTotal));
                String _tmpPid = _cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid);
                String _tmpPname = _cursor.isNull(_cursorIndexOfPname) ? null : _cursor.getString(_cursorIndexOfPname);
                String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                _result.add(new ProjectSummary(_tmpPid, _tmpDurationTotal, _tmpPname, _tmpColor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ProjectSummary> getTrackTitlePageFocusSummary(String uid, String day, int trackType) {
        // stopTime is divided by 1000 and read with 'unixepoch', so this filter expects stopTime
        // in milliseconds since the epoch and matches the day in UTC, not in local time like the
        // startTime filters elsewhere in this class.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(TrackTimeRecord.id) as focusCount, Project.pid as pid from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = ? and strftime('%Y-%m-%d',datetime(TrackTimeRecord.stopTime/1000,'unixepoch')) = ? and TrackTimeRecord.trackType = ? group by TrackEntry.pid", 3);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        if (day == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, day);
        }
        // trackType is bound last, at 3, because its condition follows the day filter in the SQL.
        _statement.bindLong(3, trackType);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            ArrayList<ProjectSummary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // group by TrackEntry.pid gives one row per project that has records of this
                // trackType on the day. Records whose entry or project is missing are dropped by
                // the inner join on Project.
                String _tmpPid = _cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid);
                // Each summary gets only the pid; duration, name and color are passed as null.
                _result.add(new ProjectSummary(_tmpPid, null, null, null));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ProjectSummary> getTrackTaskPageFocusSummary(String uid, String day, int trackType) {
        // Same millisecond, UTC-day rule as the title-page query, but the project is reached
        // through Task instead of TrackEntry and rows are grouped by Project.pid.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(TrackTimeRecord.id) as focusCount, Project.pid as pid from TrackTimeRecord left join Task on TrackTimeRecord.tid = Task.tid join Project on Task.pid = Project.pid where TrackTimeRecord.uid = ? and strftime('%Y-%m-%d',datetime(TrackTimeRecord.stopTime/1000,'unixepoch')) = ? and TrackTimeRecord.trackType = ? group by Project.pid", 3);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        if (day == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, day);
        }
        _statement.bindLong(3, trackType);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            ArrayList<ProjectSummary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpPid = _cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid);
                // As in the title-page query, each summary carries only its pid, one per project
                // reached through Task.
                _result.add(new ProjectSummary(_tmpPid, null, null, null));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes rows matching both uid and trackId. A null in either matches no row.
     */
    @Override
    public void deleteByTrackId(String uid, String trackId) {
        // The assertion comes before acquire, so a rejected call never takes the shared statement
        // and has nothing to release.
        this.__db.assertNotSuspendingTransaction();
        // acquire returns the compiled statement kept by this holder. release in the finally hands
        // it back so the next call can reuse it.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByUidAndTrackId.acquire();
        if (uid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, uid);
        }
        if (trackId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, trackId);
        }
        // Binding happens before beginTransaction, so only the execution runs inside the
        // transaction.
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows were removed, but this method is void, so
            // its caller cannot tell whether anything matched.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // release(_stmt) sits in the same finally as endTransaction(), so it runs whether or not
            // executeUpdateDelete() throws.
            this.__preparedStmtOfDeleteByUidAndTrackId.release(_stmt);
        }
    }

    /**
     * dataFlag binds at 1 because SET precedes the WHERE, and uid and trackId follow at 2 and 3. A
     * null uid or trackId matches no row.
     */
    @Override
    public void updateDataFlag(String uid, String trackId, int dataFlag) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDataFlag.acquire();
        // dataFlag is a primitive int and is bound without a null branch.
        _stmt.bindLong(1, dataFlag);
        if (uid == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, uid);
        }
        if (trackId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, trackId);
        }
        this.__db.beginTransaction();
        try {
            // Every row for that uid and trackId gets the same flag. If no row matches, nothing
            // changes and no error is raised.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDataFlag.release(_stmt);
        }
    }

    /**
     * isDel is compared as an integer, so the caller's value must use the same encoding as the
     * stored isDel column.
     */
    @Override
    public long getTrackCount(String uid, int isDel) {
        // Counts the uid's records whose isDel equals the given value. count() still returns one
        // row holding 0 when nothing matches.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(id) from TrackTimeRecord where uid = ? and isDel = ?", 2);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        _statement.bindLong(2, isDel);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            long _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getTotalDurationByDay(String uid, String day) {
        // Sums every record on the local day with no join, so records without a TrackEntry or
        // Project still count here, unlike in the per-project totals.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select sum(duration) from TrackTimeRecord where uid = ? and strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) = ?", 2);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        if (day == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, day);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // With no matching rows, sum() still returns one row holding NULL, so moveToFirst
            // succeeds and the result comes from getLong on a NULL column, not from this 0.
            long _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getTotalDurationByTid(String tid, String uid) {
        // tid is the first method parameter but the second placeholder; the binds below follow the
        // SQL, so uid goes to 1. With no matching rows sum() gives a single NULL row, as in
        // getTotalDurationByDay.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select sum(duration) as duration from TrackTimeRecord where uid = ? and tid = ?", 2);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // tid is bound second, at the placeholder that follows the uid condition.
        if (tid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, tid);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            long _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String findEarliestStartTime(String uid) {
        // datetime() yields NULL for a startTime it cannot parse, and NULLs sort first in
        // ascending order, so such a row can be the one returned here. Returns null when the uid
        // has no records or the first row's startTime is NULL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select startTime from TrackTimeRecord where uid = ? order by datetime(startTime,'localtime') asc", 1);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        this.__db.assertNotSuspendingTransaction();
        // The whole ordered result is queried, but only its first row is read below.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            String _result = null;
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String findLatestStartTime(String uid) {
        // In descending order NULLs sort last, so unparsable startTime values do not come first
        // here. Only the top row is read, and null is returned when the uid has no records.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select startTime from TrackTimeRecord where uid = ? order by datetime(startTime,'localtime') desc", 1);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            String _result = null;
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the uid's rows whose sv differs from the given value. Rows with a NULL sv are kept,
     * because "NULL <> ?" is not true, and a null uid deletes nothing.
     */
    @Override
    public void deleteRecordsNotInVersion(String uid, long sv) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteRecordsNotInVersion.acquire();
        if (uid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, uid);
        }
        // sv is a primitive long bound at 2. For example, with sv 7, the uid's rows holding 5 or 6
        // are deleted and rows holding 7 stay.
        _stmt.bindLong(2, sv);
        this.__db.beginTransaction();
        try {
            // All qualifying rows are removed by one statement inside one transaction, so an
            // exception leaves every one of them in place.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteRecordsNotInVersion.release(_stmt);
        }
    }

    /**
     * setTransactionSuccessful() is reached only if insert() returns for the whole list; a throw on any
     * record skips it, while endTransaction() still runs. Because the insert is OR REPLACE, two records in the list that clash on a
     * unique key leave only the later one stored.
     */
    @Override
    public void insertTrackRecords(List<? extends TrackTimeRecord> records) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insert runs the same shared statement once per element, in list order. An empty list
            // executes nothing, and the transaction still commits.
            this.__insertionAdapterOfTrackTimeRecord.insert(records);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Moves every row of oldUid to newUid. newUid binds at 1 because SET comes before WHERE in the
     * statement. A null oldUid matches no row, so nothing changes.
     */
    @Override
    public void updateUid(String oldUid, String newUid) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateUid.acquire();
        // A null newUid sets uid to NULL on every matched row. Because every uid filter in this
        // class uses "=", those rows are then found by none of its queries.
        if (newUid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, newUid);
        }
        if (oldUid == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, oldUid);
        }
        this.__db.beginTransaction();
        try {
            // The uid of every matched row changes in a single statement inside the transaction,
            // so a failure leaves all of them on oldUid.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateUid.release(_stmt);
        }
    }

    /**
     * Same joins and ordering as the by-day list, but over all days and paged by limit and offset,
     * latest stop first.
     */
    @Override
    public List<TrackTimeRecordDetail> getRecentlyTrackList(String uid, int limit, int offset, int isDel) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select TrackTimeRecord.trackId, TrackEntry.title,TrackTimeRecord.uid,TrackTimeRecord.tid,TrackTimeRecord.duration,TrackTimeRecord.startTime,TrackTimeRecord.stopTime,TrackTimeRecord.updateTime,TrackTimeRecord.createTime,TrackTimeRecord.status,TrackEntry.type,TrackTimeRecord.trackType,TrackTimeRecord.sv,TrackTimeRecord.id,TrackEntry.pid as pid, Project.name as pName,Project.cover as pCover from TrackTimeRecord join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid left join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = ? and TrackTimeRecord.isDel = ? order by datetime(TrackTimeRecord.stopTime) desc limit ? offset ?", 4);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // isDel goes at 2, limit at 3 and offset at 4, following the order of their placeholders.
        _statement.bindLong(2, isDel);
        // For example, a page size of 20 on the third page needs limit 20 and offset 40, which
        // returns the 41st to 60th rows with the latest stopTime first.
        _statement.bindLong(3, limit);
        _statement.bindLong(4, offset);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
            int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfTrackType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackType");
            int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
            int _cursorIndexOfPCover = CursorUtil.getColumnIndexOrThrow(_cursor, "pCover");
            ArrayList<TrackTimeRecordDetail> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                TrackTimeRecordDetail _item = new TrackTimeRecordDetail();
                _item.setTrackId(_cursor.isNull(_cursorIndexOfTrackId) ? null : _cursor.getString(_cursorIndexOfTrackId));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setUid(_cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid));
                _item.setTid(_cursor.isNull(_cursorIndexOfTid) ? null : _cursor.getString(_cursorIndexOfTid));
                _item.setDuration(_cursor.isNull(_cursorIndexOfDuration) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDuration)));
                _item.setStartTime(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime));
                _item.setStopTime(_cursor.isNull(_cursorIndexOfStopTime) ? null : _cursor.getString(_cursorIndexOfStopTime));
                _item.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
                _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
                _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStatus)));
                _item.setTrackType(_cursor.isNull(_cursorIndexOfTrackType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTrackType)));
                _item.setSv(_cursor.isNull(_cursorIndexOfSv) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSv)));
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId)));
                _item.setPid(_cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid));
                _item.setPName(_cursor.isNull(_cursorIndexOfPName) ? null : _cursor.getString(_cursorIndexOfPName));
                _item.setPCover(_cursor.isNull(_cursorIndexOfPCover) ? null : _cursor.getString(_cursorIndexOfPCover));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getTaskTrackFocusTimes(String tid, String uid, int trackType) {
        // Because of group by tid, no row comes back when nothing matches, and the 0 default is
        // returned. Otherwise there is one group and its count is read.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(tid) as count from TrackTimeRecord where uid = ? and tid = ? and trackType = ? group by tid", 3);
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        if (tid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, tid);
        }
        // trackType is bound at 3, after uid and tid, following the WHERE order.
        _statement.bindLong(3, trackType);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            long _result = 0;
            if (_cursor.moveToFirst()) {
                // When rows match, the single group's count equals the number of that tid's
                // records with this trackType, so four such records give 4.
                _result = _cursor.getLong(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
