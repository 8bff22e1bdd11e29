/*
 * Stores and reads Tag rows in the Tag table through Room's SQLite wrapper. The constructor
 * prepares two insert helpers that differ only in conflict handling: abort for insertAndReturnId,
 * replace for the list insert. It also prepares a delete and a full-row update, both keyed by the
 * string id, and a shared statement that changes only dataFlag. Each write checks that it is not
 * inside a suspending transaction and runs in its own transaction, which commits only if the
 * statement finishes without an exception. The three queries bind uid first, then their other
 * arguments, and build each Tag with its nine-argument constructor from columns looked up by name.
 */
package app.track.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.valdavo.timelist.db.entry.Tag;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TagDaoImpl implements TagDao {
    /**
     * Database shared by all adapters and queries; it supplies transactions, compiled statements
     * and cursors.
     */
    private final RoomDatabase __db;

    /**
     * INSERT OR ABORT: a Tag whose key already exists makes the insert throw instead of
     * overwriting. Only insertAndReturnId uses it.
     */
    private final EntityInsertionAdapter<Tag> __insertionAdapterOnTag;

    /**
     * INSERT OR REPLACE: a Tag whose key collides with an existing row replaces that row. The list
     * insert uses it.
     */
    private final EntityInsertionAdapter<Tag> __insertionAdapterOnTag_1;

    /**
     * Deletes by the string id column only; the other Tag fields play no part.
     */
    private final EntityDeletionOrUpdateAdapter<Tag> __deletionAdapterOnTag;

    /**
     * Rewrites all nine columns of the row whose id matches, aborting the statement on a
     * constraint violation.
     */
    private final EntityDeletionOrUpdateAdapter<Tag> __updateAdapterOnTag;

    /**
     * Shared across updateDataFlag calls, each of which must release it so the next call can
     * acquire it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateDataFlag;

    /**
     * Every helper is built here, and each compiles its SQL only when first acquired.
     */
    public TagDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOnTag = new EntityInsertionAdapter<Tag>(__db) {
            @Override
            public String createQuery() {
                // Column order sets the bind indexes: name 1, color 2, uid 3, updateTime 4,
                // createTime 5, sv 6, dataFlag 7, isDel 8, id 9.
                return "INSERT OR ABORT INTO `Tag` (`name`,`color`,`uid`,`updateTime`,`createTime`,`sv`,`dataFlag`,`isDel`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Tag value) {
                // Null strings and a null sv are bound as SQL NULL instead of being passed to
                // bindString or unboxed.
                if (value.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getName());
                }
                if (value.getColor() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getColor());
                }
                if (value.getUid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUid());
                }
                if (value.getUpdateTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUpdateTime());
                }
                if (value.getCreateTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCreateTime());
                }
                if (value.getSv() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getSv());
                }
                // dataFlag and isDel come from int getters, so they are bound as numbers without
                // null checks.
                statement.bindLong(7, value.getDataFlag());
                statement.bindLong(8, value.isDel());
                // id is a String here, so it is bound with bindString.
                if (value.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getId());
                }
            }
        };
        // Same column list and bindings as the first adapter; only the conflict clause differs, so
        // a change to one binding must be mirrored in the other.
        this.__insertionAdapterOnTag_1 = new EntityInsertionAdapter<Tag>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Tag` (`name`,`color`,`uid`,`updateTime`,`createTime`,`sv`,`dataFlag`,`isDel`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Tag value) {
                if (value.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getName());
                }
                if (value.getColor() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getColor());
                }
                if (value.getUid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUid());
                }
                if (value.getUpdateTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUpdateTime());
                }
                if (value.getCreateTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCreateTime());
                }
                if (value.getSv() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getSv());
                }
                statement.bindLong(7, value.getDataFlag());
                statement.bindLong(8, value.isDel());
                if (value.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getId());
                }
            }
        };
        this.__deletionAdapterOnTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Tag` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Tag value) {
                // A null id binds NULL, which matches no row, so nothing is deleted.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOnTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
            @Override
            public String createQuery() {
                // Ten placeholders: nine for the SET list, including id, and the tenth for the
                // WHERE clause.
                return "UPDATE OR ABORT `Tag` SET `name` = ?,`color` = ?,`uid` = ?,`updateTime` = ?,`createTime` = ?,`sv` = ?,`dataFlag` = ?,`isDel` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Tag value) {
                if (value.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getName());
                }
                if (value.getColor() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getColor());
                }
                if (value.getUid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUid());
                }
                if (value.getUpdateTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUpdateTime());
                }
                if (value.getCreateTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCreateTime());
                }
                if (value.getSv() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getSv());
                }
                statement.bindLong(7, value.getDataFlag());
                statement.bindLong(8, value.isDel());
                if (value.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getId());
                }
                // id is bound again for the WHERE clause with the same value as index 9, so the
                // row keeps its key. A null id updates nothing.
                if (value.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getId());
                }
            }
        };
        this.__preparedStmtOfUpdateDataFlag = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is dataFlag, uid, id, which is why updateDataFlag binds
                // dataFlag first.
                return "update Tag set dataFlag = ? where uid = ? and id = ?";
            }
        };
    }

    @Override
    public void insert(final List<Tag> tagList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element either adds a row or overwrites the row with the same key. All elements
            // are written in this one transaction, or none are kept if one throws.
            __insertionAdapterOnTag_1.insert(tagList);
            __db.setTransactionSuccessful();
        } finally {
            // Runs whether or not the insert threw; without setTransactionSuccessful the work is
            // rolled back.
            __db.endTransaction();
        }
    }

    @Override
    public void updateDataFlag(final String uid, final String id, final int dataFlag) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. It is released in the finally block after the
        // transaction ends so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDataFlag.acquire();
        int _argIndex = 1;
        // dataFlag fills index 1, uid index 2 and id index 3. For example, uid "u", id "t" and
        // dataFlag 1 set dataFlag to 1 on rows whose uid is "u" and id is "t".
        _stmt.bindLong(_argIndex, dataFlag);
        _argIndex = 2;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 3;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            // The count of changed rows from executeUpdateDelete is discarded; an id or uid that
            // matches nothing is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateDataFlag.release(_stmt);
        }
    }

    @Override
    public void update(final Tag tag) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates the row whose id equals tag's id. With no such row nothing changes and no
            // error is raised. A conflict throws and skips setTransactionSuccessful, so the
            // transaction rolls back.
            __updateAdapterOnTag.handle(tag);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Tag> getByUidAndIds(final String uid, final List<String> tagIds) {
        // SQL is built per call because the IN list needs one placeholder per tag id.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select * from tag where uid=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and id in (");
        final int _inputSize = tagIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Two ids give "select * from tag where uid=? and id in (?,?)order by createTime desc".
        // SQLite parses ")order" without a space and matches the lowercase name tag to the Tag
        // table regardless of case.
        _stringBuilder.append(")order by createTime desc");
        final String _sql = _stringBuilder.toString();
        // One argument for uid plus one per id: two ids give _argCount 1 + 2 = 3.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        // Tag ids fill indexes 2 onward in list order. A null element binds NULL and matches no
        // row.
        for (String _item : tagIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        // The result is not copied into memory, so the cursor stays open until the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name, so they do not depend on the column
            // order that select * returns.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
            final int _cursorIndexOfDataFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
            final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Presized to the row count the cursor reports.
            final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Tag _item_1;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final Long _tmpSv;
                if (_cursor.isNull(_cursorIndexOfSv)) {
                    _tmpSv = null;
                } else {
                    _tmpSv = _cursor.getLong(_cursorIndexOfSv);
                }
                final int _tmpDataFlag;
                // dataFlag and isDel are read as plain ints with no null check, matching the
                // primitive values the constructor takes.
                _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
                final int _tmpIsDel;
                _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                // Values go to the constructor in the same order as the insert column list: name,
                // color, uid, updateTime, createTime, sv, dataFlag, isDel, id.
                _item_1 = new Tag(_tmpName,_tmpColor,_tmpUid,_tmpUpdateTime,_tmpCreateTime,_tmpSv,_tmpDataFlag,_tmpIsDel,_tmpId);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Closing the cursor and returning the query object to its pool both run even if
            // building a Tag throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insertAndReturnId(final Tag tag) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the long row id SQLite assigns to the inserted row, which is distinct from
            // the Tag's String id. On a key conflict the insert throws, the transaction rolls back
            // and no value is returned.
            long _result = __insertionAdapterOnTag.insertAndReturnId(tag);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Tag> getByUidAndDataFlagNot(final String uid, final int dateFlag,
            final int maxLimit) {
        // The parameter named dateFlag is compared with the dataFlag column. Without ORDER BY,
        // which matching rows fill the limit is not defined. SQLite treats a negative LIMIT as no
        // limit, so maxLimit -1 returns every match, while 20 returns at most 20.
        final String _sql = "select * from Tag where uid = ? and dataFlag <> ? limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        // dateFlag fills index 2 and maxLimit index 3, in the order their placeholders appear.
        _statement.bindLong(_argIndex, dateFlag);
        _argIndex = 3;
        _statement.bindLong(_argIndex, maxLimit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
            final int _cursorIndexOfDataFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
            final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Tag _item;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final Long _tmpSv;
                if (_cursor.isNull(_cursorIndexOfSv)) {
                    _tmpSv = null;
                } else {
                    _tmpSv = _cursor.getLong(_cursorIndexOfSv);
                }
                final int _tmpDataFlag;
                _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
                final int _tmpIsDel;
                _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item = new Tag(_tmpName,_tmpColor,_tmpUid,_tmpUpdateTime,_tmpCreateTime,_tmpSv,_tmpDataFlag,_tmpIsDel,_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final Tag tag) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes by tag's id only. A Tag with no matching row deletes nothing and raises no
            // error.
            __deletionAdapterOnTag.handle(tag);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Tag> getByUid(final String uid) {
        // Lists a user's tags by descending createTime. A null uid binds NULL, and uid = NULL
        // matches no row, so the result is then empty.
        final String _sql = "select * from tag where uid=? order by createTime desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
            final int _cursorIndexOfDataFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
            final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Tag _item;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final Long _tmpSv;
                if (_cursor.isNull(_cursorIndexOfSv)) {
                    _tmpSv = null;
                } else {
                    _tmpSv = _cursor.getLong(_cursorIndexOfSv);
                }
                final int _tmpDataFlag;
                _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
                final int _tmpIsDel;
                _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item = new Tag(_tmpName,_tmpColor,_tmpUid,_tmpUpdateTime,_tmpCreateTime,_tmpSv,_tmpDataFlag,_tmpIsDel,_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * None of the Tag columns here goes through a type converter, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
