/*
 * Maps SubTask objects to rows of the SubTask table and back through Room's SQLite wrapper. The
 * constructor builds four reusable write helpers on the given database: a replacing insert, a
 * delete and a full-row update keyed by id, and a shared delete by uid and pTid. Each write method
 * checks that it is not inside a suspending transaction and runs in its own transaction, so a
 * failure rolls back the whole call. The two read methods bind their arguments, run a select *
 * query ordered by orderId and copy each cursor row into a new SubTask through its setters.
 */
package app.track.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.valdavo.timelist.db.entry.SubTask;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SubTaskDaoImpl implements SubTaskDao {
    /**
     * Database shared by every adapter and query below; transactions, statement compilation and
     * cursor queries all go through it.
     */
    private final RoomDatabase __db;

    /**
     * Writes with INSERT OR REPLACE, so a SubTask whose primary or unique key collides with an
     * existing row replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<SubTask> __insertionAdapterOnSubTask;

    /**
     * Deletes by the id column alone; the other fields of the passed SubTask play no part.
     */
    private final EntityDeletionOrUpdateAdapter<SubTask> __deletionAdapterOnSubTask;

    /**
     * Rewrites all nine columns of the row whose id matches. UPDATE OR ABORT makes a constraint
     * violation abort the statement with an exception.
     */
    private final EntityDeletionOrUpdateAdapter<SubTask> __updateAdapterOnSubTask;

    /**
     * Shared across calls to deleteByUidAndPTid, which must release it after each use so the next
     * call can acquire it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUidPTid;

    /**
     * All helpers are created up front but compile their SQL only when first acquired.
     */
    public SubTaskDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOnSubTask = new EntityInsertionAdapter<SubTask>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes below: tid 1, pTid 2, title 3, uid
                // 4, date 5, orderId 6, state 7, sv 8, id 9.
                return "INSERT OR REPLACE INTO `SubTask` (`tid`,`pTid`,`title`,`uid`,`date`,`orderId`,`state`,`sv`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SubTask value) {
                // Each String or boxed field that is null is bound as SQL NULL, because passing
                // null to bindString or unboxing a null number would throw.
                if (value.getTid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getTid());
                }
                if (value.getPTid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPTid());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTitle());
                }
                if (value.getUid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUid());
                }
                if (value.getDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDate());
                }
                if (value.getOrderId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getOrderId());
                }
                // state is a primitive int, so it is always bound as a number with no null branch.
                statement.bindLong(7, value.getState());
                if (value.getSv() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getSv());
                }
                if (value.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getId());
                }
            }
        };
        this.__deletionAdapterOnSubTask = new EntityDeletionOrUpdateAdapter<SubTask>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `SubTask` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SubTask value) {
                // A null id binds NULL, and id = NULL is never true in SQL, so such a SubTask
                // deletes no row.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOnSubTask = new EntityDeletionOrUpdateAdapter<SubTask>(__db) {
            @Override
            public String createQuery() {
                // Ten placeholders: the first nine set every column, including id, and the tenth
                // selects the row by id.
                return "UPDATE OR ABORT `SubTask` SET `tid` = ?,`pTid` = ?,`title` = ?,`uid` = ?,`date` = ?,`orderId` = ?,`state` = ?,`sv` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SubTask value) {
                if (value.getTid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getTid());
                }
                if (value.getPTid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPTid());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTitle());
                }
                if (value.getUid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUid());
                }
                if (value.getDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDate());
                }
                if (value.getOrderId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getOrderId());
                }
                statement.bindLong(7, value.getState());
                if (value.getSv() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getSv());
                }
                if (value.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getId());
                }
                // id is bound a second time for the WHERE clause with the same value as index 9,
                // so the row keeps its id. A null id matches no row and nothing is updated.
                if (value.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteByUidPTid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is uid and 2 is pTid, matching the bind order in
                // deleteByUidAndPTid.
                return "delete from SubTask where uid =? and pTid = ?";
            }
        };
    }

    @Override
    public void insert(final List<SubTask> tasks) {
        // Checks that this blocking call is not made inside a suspending transaction; every method
        // in this class that touches the database makes the same check.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Executes the replacing insert once per list element inside this one transaction, so
            // either all elements are written or, on an exception, none are kept.
            __insertionAdapterOnSubTask.insert(tasks);
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike; if setTransactionSuccessful was not reached, the
            // transaction is rolled back.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<SubTask> task) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes each element by its id. An element with no matching row is skipped without
            // error, because a DELETE that matches nothing is not an error.
            __deletionAdapterOnSubTask.handleMultiple(task);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByUidAndIds(final String uid, final List<Long> ids) {
        __db.assertNotSuspendingTransaction();
        // The SQL is assembled per call because the number of id placeholders depends on the list
        // size.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from SubTask where uid =");
        _stringBuilder.append("?");
        _stringBuilder.append(" and id in (");
        final int _inputSize = ids.size();
        // One comma-separated placeholder per id: three ids give "delete from SubTask where uid =?
        // and id in (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on each call rather than taken from a shared statement, since its text changes
        // with the id count.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        // ids bind from index 2 onward because index 1 holds uid. Three ids fill indexes 2, 3 and
        // 4. A null element binds NULL, which matches no row.
        _argIndex = 2;
        for (Long _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The transaction is opened only after binding and wraps just the single delete.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SubTask> getByUidAndPTid(final String uid, final String tid) {
        // The parameter named tid is matched against the pTid column. Rows come back by ascending
        // orderId, and SQLite sorts NULL orderId values first.
        final String _sql = "select * from SubTask where uid = ? and pTid = ? order by orderId asc";
        // Takes a pooled query object sized for two arguments. It must be released in the finally
        // block so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (tid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tid);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the result into memory, so the cursor stays live until it
        // is closed below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name before the loop, so the mapping does not
            // depend on the column order that select * returns.
            final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
            final int _cursorIndexOfPTid = CursorUtil.getColumnIndexOrThrow(_cursor, "pTid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Presized to the row count the cursor reports.
            final List<SubTask> _result = new ArrayList<SubTask>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SubTask _item;
                _item = new SubTask();
                final String _tmpTid;
                if (_cursor.isNull(_cursorIndexOfTid)) {
                    _tmpTid = null;
                } else {
                    _tmpTid = _cursor.getString(_cursorIndexOfTid);
                }
                _item.setTid(_tmpTid);
                final String _tmpPTid;
                if (_cursor.isNull(_cursorIndexOfPTid)) {
                    _tmpPTid = null;
                } else {
                    _tmpPTid = _cursor.getString(_cursorIndexOfPTid);
                }
                _item.setPTid(_tmpPTid);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                _item.setUid(_tmpUid);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _item.setDate(_tmpDate);
                final Integer _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    // orderId is read into an Integer, and a NULL column stays null instead of
                    // becoming 0.
                    _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
                }
                _item.setOrderId(_tmpOrderId);
                final int _tmpState;
                // state is read with no null check because the field it fills is a primitive int.
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final Long _tmpSv;
                if (_cursor.isNull(_cursorIndexOfSv)) {
                    _tmpSv = null;
                } else {
                    _tmpSv = _cursor.getLong(_cursorIndexOfSv);
                }
                _item.setSv(_tmpSv);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to its pool. Both happen even
            // if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByUidAndPTid(final String uid, final String tid) {
        __db.assertNotSuspendingTransaction();
        // Reuses the shared compiled statement. It is released in the finally block after the
        // transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUidPTid.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (tid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, tid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByUidPTid.release(_stmt);
        }
    }

    @Override
    public List<SubTask> getByUidAndPTids(final String uid, final List<String> tid) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select * from SubTask where uid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and pTid in (");
        // The placeholder count follows the list: two pTids end the SQL with "pTid in (?,?) order
        // by orderId asc" and give _argCount 1 + 2 = 3.
        final int _inputSize = tid.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") order by orderId asc");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        // pTid values bind from index 2, after uid, one index per element in list order. A null
        // element binds NULL and matches no row.
        _argIndex = 2;
        for (String _item : tid) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
            final int _cursorIndexOfPTid = CursorUtil.getColumnIndexOrThrow(_cursor, "pTid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<SubTask> _result = new ArrayList<SubTask>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SubTask _item_1;
                _item_1 = new SubTask();
                final String _tmpTid;
                if (_cursor.isNull(_cursorIndexOfTid)) {
                    _tmpTid = null;
                } else {
                    _tmpTid = _cursor.getString(_cursorIndexOfTid);
                }
                _item_1.setTid(_tmpTid);
                final String _tmpPTid;
                if (_cursor.isNull(_cursorIndexOfPTid)) {
                    _tmpPTid = null;
                } else {
                    _tmpPTid = _cursor.getString(_cursorIndexOfPTid);
                }
                _item_1.setPTid(_tmpPTid);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item_1.setTitle(_tmpTitle);
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                _item_1.setUid(_tmpUid);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _item_1.setDate(_tmpDate);
                final Integer _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
                }
                _item_1.setOrderId(_tmpOrderId);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item_1.setState(_tmpState);
                final Long _tmpSv;
                if (_cursor.isNull(_cursorIndexOfSv)) {
                    _tmpSv = null;
                } else {
                    _tmpSv = _cursor.getLong(_cursorIndexOfSv);
                }
                _item_1.setSv(_tmpSv);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item_1.setId(_tmpId);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(final SubTask subTask) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates the single row matching subTask's id. With no such row nothing changes and
            // no error is raised. A constraint conflict throws and skips setTransactionSuccessful.
            __updateAdapterOnSubTask.handle(subTask);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * None of the columns read or written here goes through a type converter, so the list is
     * empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
