package app.track.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.k0_2;
import androidx.room.m_2;
import androidx.room.n_2;
import androidx.room.o0_2;

import com.valdavo.timelist.db.entry.Tag;

import e4.b_2;
import e4.c_2;
import e4.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the Tag table. Unlike SubTask, Tag ids are strings and are bound and read as
 * text. Rows are rebuilt through the nine-argument Tag constructor, not through setters.
 */
public final class TagDaoImpl implements TagDao {
    private final RoomDatabase __db;

    /**
     * Used only by insertAndReturnId. Its OR ABORT makes a colliding key fail the call instead of
     * overwriting the stored tag.
     */
    private final n_2<Tag> __insertionAdapterOnTag;

    /**
     * Used only by insert(List). Its OR REPLACE lets a colliding tag overwrite the stored row.
     */
    private final n_2<Tag> __insertionAdapterOnTag_1;

    private final m_2<Tag> __deletionAdapterOnTag;

    private final m_2<Tag> __updateAdapterOnTag;

    private final o0_2 __preparedStmtOfUpdateDataFlag;

    public TagDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOnTag = new n_2<Tag>(__db) {
            @Override
            public String d() {
                return "INSERT OR ABORT INTO `Tag` (`name`,`color`,`uid`,`updateTime`,`createTime`,`sv`,`dataFlag`,`isDel`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(h4.h_2 statement, Tag value) {
                if (value.getName() == null) {
                    statement.j1(1);
                } else {
                    statement.F(1, value.getName());
                }
                if (value.getColor() == null) {
                    statement.j1(2);
                } else {
                    statement.F(2, value.getColor());
                }
                if (value.getUid() == null) {
                    statement.j1(3);
                } else {
                    statement.F(3, value.getUid());
                }
                if (value.getUpdateTime() == null) {
                    statement.j1(4);
                } else {
                    statement.F(4, value.getUpdateTime());
                }
                if (value.getCreateTime() == null) {
                    statement.j1(5);
                } else {
                    statement.F(5, value.getCreateTime());
                }
                if (value.getSv() == null) {
                    statement.j1(6);
                } else {
                    statement.z0(6, value.getSv());
                }
                // dataFlag and isDel are primitive ints on Tag, so they are bound with no null
                // branch.
                statement.z0(7, value.getDataFlag());
                statement.z0(8, value.isDel());
                if (value.getId() == null) {
                    statement.j1(9);
                } else {
                    // The id is bound as text here, matching how it is read back.
                    statement.F(9, value.getId());
                }
            }
        };
        this.__insertionAdapterOnTag_1 = new n_2<Tag>(__db) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `Tag` (`name`,`color`,`uid`,`updateTime`,`createTime`,`sv`,`dataFlag`,`isDel`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(h4.h_2 statement, Tag value) {
                if (value.getName() == null) {
                    statement.j1(1);
                } else {
                    statement.F(1, value.getName());
                }
                if (value.getColor() == null) {
                    statement.j1(2);
                } else {
                    statement.F(2, value.getColor());
                }
                if (value.getUid() == null) {
                    statement.j1(3);
                } else {
                    statement.F(3, value.getUid());
                }
                if (value.getUpdateTime() == null) {
                    statement.j1(4);
                } else {
                    statement.F(4, value.getUpdateTime());
                }
                if (value.getCreateTime() == null) {
                    statement.j1(5);
                } else {
                    statement.F(5, value.getCreateTime());
                }
                if (value.getSv() == null) {
                    statement.j1(6);
                } else {
                    statement.z0(6, value.getSv());
                }
                statement.z0(7, value.getDataFlag());
                statement.z0(8, value.isDel());
                if (value.getId() == null) {
                    statement.j1(9);
                } else {
                    statement.F(9, value.getId());
                }
            }
        };
        // Matches on id alone. A Tag with a null id deletes nothing, since NULL = NULL is never
        // true.
        this.__deletionAdapterOnTag = new m_2<Tag>(__db) {
            @Override
            public String d() {
                return "DELETE FROM `Tag` WHERE `id` = ?";
            }

            @Override
            public void g(h4.h_2 statement, Tag value) {
                if (value.getId() == null) {
                    statement.j1(1);
                } else {
                    statement.F(1, value.getId());
                }
            }
        };
        // Position 9 rewrites id with its own value, and position 10 selects the row. Both come
        // from getId(), so the stored id stays the same.
        this.__updateAdapterOnTag = new m_2<Tag>(__db) {
            @Override
            public String d() {
                return "UPDATE OR ABORT `Tag` SET `name` = ?,`color` = ?,`uid` = ?,`updateTime` = ?,`createTime` = ?,`sv` = ?,`dataFlag` = ?,`isDel` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void g(h4.h_2 statement, Tag value) {
                if (value.getName() == null) {
                    statement.j1(1);
                } else {
                    statement.F(1, value.getName());
                }
                if (value.getColor() == null) {
                    statement.j1(2);
                } else {
                    statement.F(2, value.getColor());
                }
                if (value.getUid() == null) {
                    statement.j1(3);
                } else {
                    statement.F(3, value.getUid());
                }
                if (value.getUpdateTime() == null) {
                    statement.j1(4);
                } else {
                    statement.F(4, value.getUpdateTime());
                }
                if (value.getCreateTime() == null) {
                    statement.j1(5);
                } else {
                    statement.F(5, value.getCreateTime());
                }
                if (value.getSv() == null) {
                    statement.j1(6);
                } else {
                    statement.z0(6, value.getSv());
                }
                statement.z0(7, value.getDataFlag());
                statement.z0(8, value.isDel());
                if (value.getId() == null) {
                    statement.j1(9);
                } else {
                    statement.F(9, value.getId());
                }
                // This bind is the WHERE match. A null id updates no row.
                if (value.getId() == null) {
                    statement.j1(10);
                } else {
                    statement.F(10, value.getId());
                }
            }
        };
        // Changes only dataFlag, leaving name, color, times and sv as stored.
        this.__preparedStmtOfUpdateDataFlag = new o0_2(__db) {
            @Override
            public String d() {
                return "update Tag set dataFlag = ? where uid = ? and id = ?";
            }
        };
    }

    /**
     * This goes through the OR REPLACE adapter, so tags already stored under the same key are
     * overwritten rather than rejected.
     */
    @Override
    public void insert(final List<Tag> tagList) {
        __db.d();
        __db.e();
        try {
            __insertionAdapterOnTag_1.h(tagList);
            __db.I();
        } finally {
            __db.k();
        }
    }

    /**
     * Binding follows the placeholder order in the SQL, not the parameter order: dataFlag at 1,
     * uid at 2, id at 3. A null uid or id updates nothing.
     */
    @Override
    public void updateDataFlag(final String uid, final String id, final int dataFlag) {
        __db.d();
        final h4.h_2 _stmt = __preparedStmtOfUpdateDataFlag.a();
        int _argIndex = 1;
        _stmt.z0(_argIndex, dataFlag);
        _argIndex = 2;
        if (uid == null) {
            _stmt.j1(_argIndex);
        } else {
            _stmt.F(_argIndex, uid);
        }
        _argIndex = 3;
        if (id == null) {
            _stmt.j1(_argIndex);
        } else {
            _stmt.F(_argIndex, id);
        }
        __db.e();
        try {
            _stmt.b0();
            __db.I();
        } finally {
            __db.k();
            __preparedStmtOfUpdateDataFlag.f(_stmt);
        }
    }

    @Override
    public void update(final Tag tag) {
        __db.d();
        __db.e();
        try {
            __updateAdapterOnTag.h(tag);
            __db.I();
        } finally {
            __db.k();
        }
    }

    /**
     * Tags of one uid whose id is in tagIds, newest createTime first. uid binds at 1 and the ids
     * from 2 on. Null elements still take a position and match nothing.
     */
    @Override
    public List<Tag> getByUidAndIds(final String uid, final List<String> tagIds) {
        StringBuilder _stringBuilder = g_2.c();
        _stringBuilder.append("select * from tag where uid=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and id in (");
        final int _inputSize = tagIds.size();
        g_2.a(_stringBuilder, _inputSize);
        // The missing space before "order" is harmless, because the closing parenthesis already
        // separates the tokens.
        _stringBuilder.append(")order by createTime desc");
        final String _sql = _stringBuilder.toString();
        // One position for uid plus one per id. Three ids give 4.
        final int _argCount = 1 + _inputSize;
        final k0_2 _statement = k0_2.d(_sql, _argCount);
        int _argIndex = 1;
        if (uid == null) {
            _statement.j1(_argIndex);
        } else {
            _statement.F(_argIndex, uid);
        }
        _argIndex = 2;
        for (String _item : tagIds) {
            if (_item == null) {
                _statement.j1(_argIndex);
            } else {
                _statement.F(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.d();
        final Cursor _cursor = c_2.d(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = b_2.e(_cursor, "name");
            final int _cursorIndexOfColor = b_2.e(_cursor, "color");
            final int _cursorIndexOfUid = b_2.e(_cursor, "uid");
            final int _cursorIndexOfUpdateTime = b_2.e(_cursor, "updateTime");
            final int _cursorIndexOfCreateTime = b_2.e(_cursor, "createTime");
            final int _cursorIndexOfSv = b_2.e(_cursor, "sv");
            final int _cursorIndexOfDataFlag = b_2.e(_cursor, "dataFlag");
            final int _cursorIndexOfIsDel = b_2.e(_cursor, "isDel");
            final int _cursorIndexOfId = b_2.e(_cursor, "id");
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
                _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
                final int _tmpIsDel;
                _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                // Arguments follow the Tag constructor's parameter order. Several of them are
                // Strings, so swapping two would compile and put data in the wrong fields.
                _item_1 = new Tag(_tmpName,_tmpColor,_tmpUid,_tmpUpdateTime,_tmpCreateTime,_tmpSv,_tmpDataFlag,_tmpIsDel,_tmpId);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.x();
        }
    }

    /**
     * Inserts through the OR ABORT adapter. A collision throws, and in that case nothing is
     * returned. The result is returned only after the rest of the try body has run.
     */
    @Override
    public long insertAndReturnId(final Tag tag) {
        __db.d();
        __db.e();
        try {
            long _result = __insertionAdapterOnTag.k(tag);
            __db.I();
            return _result;
        } finally {
            __db.k();
        }
    }

    /**
     * Tags of one uid whose dataFlag differs from the given value, capped at maxLimit rows. In
     * SQLite a negative LIMIT means no cap and 0 returns nothing. No order is given, so which rows
     * fall under the cap is not fixed.
     */
    @Override
    public List<Tag> getByUidAndDataFlagNot(final String uid, final int dateFlag,
            final int maxLimit) {
        // Rows whose dataFlag is NULL are also left out, because <> against NULL is never true.
        final String _sql = "select * from Tag where uid = ? and dataFlag <> ? limit ?";
        final k0_2 _statement = k0_2.d(_sql, 3);
        int _argIndex = 1;
        if (uid == null) {
            _statement.j1(_argIndex);
        } else {
            _statement.F(_argIndex, uid);
        }
        _argIndex = 2;
        // The parameter is named dateFlag, but it is compared against the dataFlag column.
        _statement.z0(_argIndex, dateFlag);
        _argIndex = 3;
        _statement.z0(_argIndex, maxLimit);
        __db.d();
        final Cursor _cursor = c_2.d(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = b_2.e(_cursor, "name");
            final int _cursorIndexOfColor = b_2.e(_cursor, "color");
            final int _cursorIndexOfUid = b_2.e(_cursor, "uid");
            final int _cursorIndexOfUpdateTime = b_2.e(_cursor, "updateTime");
            final int _cursorIndexOfCreateTime = b_2.e(_cursor, "createTime");
            final int _cursorIndexOfSv = b_2.e(_cursor, "sv");
            final int _cursorIndexOfDataFlag = b_2.e(_cursor, "dataFlag");
            final int _cursorIndexOfIsDel = b_2.e(_cursor, "isDel");
            final int _cursorIndexOfId = b_2.e(_cursor, "id");
            // The capacity is the row count, at most maxLimit when that is not negative.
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
            _statement.x();
        }
    }

    /**
     * Removes the one row whose id equals tag's id.
     */
    @Override
    public void delete(final Tag tag) {
        __db.d();
        __db.e();
        try {
            __deletionAdapterOnTag.h(tag);
            __db.I();
        } finally {
            __db.k();
        }
    }

    /**
     * All tags of one uid, newest createTime first. A null uid returns an empty list.
     */
    @Override
    public List<Tag> getByUid(final String uid) {
        final String _sql = "select * from tag where uid=? order by createTime desc";
        final k0_2 _statement = k0_2.d(_sql, 1);
        int _argIndex = 1;
        if (uid == null) {
            _statement.j1(_argIndex);
        } else {
            _statement.F(_argIndex, uid);
        }
        __db.d();
        final Cursor _cursor = c_2.d(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = b_2.e(_cursor, "name");
            final int _cursorIndexOfColor = b_2.e(_cursor, "color");
            final int _cursorIndexOfUid = b_2.e(_cursor, "uid");
            final int _cursorIndexOfUpdateTime = b_2.e(_cursor, "updateTime");
            final int _cursorIndexOfCreateTime = b_2.e(_cursor, "createTime");
            final int _cursorIndexOfSv = b_2.e(_cursor, "sv");
            final int _cursorIndexOfDataFlag = b_2.e(_cursor, "dataFlag");
            final int _cursorIndexOfIsDel = b_2.e(_cursor, "isDel");
            final int _cursorIndexOfId = b_2.e(_cursor, "id");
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
            _statement.x();
        }
    }

    /**
     * Every field maps straight to a String, int or Long, so no converter classes are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
