/*
 * Reads, inserts and deletes rows of the TaskTag table through Room on one RoomDatabase, and maps
 * each result row into a TaskTag or a TaskTagDetail object. Queries bind their arguments into a
 * pooled RoomSQLiteQuery, read rows through a Cursor, then close the cursor and release the query
 * in a finally block. Writes run inside a database transaction that is committed only if the
 * statement or insert completes without throwing. Queries that take a list of ids build their SQL
 * at call time, adding one placeholder per list element.
 */
package app.track.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valdavo.timelist.db.entry.TaskTag;
import com.valdavo.timelist.db.entry.querymap.TaskTagDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskTagDaoImpl implements TaskTagDao {
  /**
   * Database handle used by every method for queries, compiled statements and transactions.
   */
  private final RoomDatabase __db;

  /**
   * Writes TaskTag objects with INSERT OR REPLACE, so a row that clashes with an existing key is
   * replaced instead of making the insert fail.
   */
  private final EntityInsertionAdapter<TaskTag> __insertionAdapterOfTaskTag;

  /**
   * Reusable compiled delete statement; each use must pair acquire with release so the next caller
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTaskTag;

  public TaskTagDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskTag = new EntityInsertionAdapter<TaskTag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TaskTag` (`tid`,`uid`,`tagId`,`sv`,`id`) VALUES (?,?,?,?,?)";
      }

      // Binds the five fields in the same order as the column list above, using 1-based indexes; a
      // null field is bound as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskTag value) {
        if (value.getTid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTid());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTagId());
        }
        if (value.getSv() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSv());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteTaskTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TaskTag where uid =? and tid =?";
        return _query;
      }
    };
  }

  /**
   * This DAO needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the TaskTag rows for one uid whose tid is in the given list; passing a null uid binds
   * NULL, and "uid = NULL" matches no row in SQL, so the result is then empty.
   */
  @Override
  public List<TaskTag> getTaskTagsByTids(final String uid, final List<String> tid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from TaskTag where uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tid in (");
    final int _inputSize = tid.size();
    // Adds one "?" per tid, so the SQL matches the list size; an empty list adds no placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // For three tids the SQL ends "uid = ? and tid in (?,?,?)": uid goes to index 1 and the tids
    // to indexes 2 to 4, giving four arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    for (String _item : tid) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Fails fast if this blocking call is made from inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    // The false flag reads the cursor directly rather than copying it first, and the null passes
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<TaskTag> _result = new ArrayList<TaskTag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item_1;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(_cursorIndexOfTid);
        }
        final String _item_2;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getString(_cursorIndexOfUid);
        }
        final String _item_3;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getString(_cursorIndexOfTagId);
        }
        final Long _item_4;
        if (_cursor.isNull(_cursorIndexOfSv)) {
          _item_4 = null;
        } else {
          _item_4 = _cursor.getLong(_cursorIndexOfSv);
        }
        final Long _item_5;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_5 = null;
        } else {
          _item_5 = _cursor.getLong(_cursorIndexOfId);
        }
        // Arguments follow the column order tid, uid, tagId, sv, id; nullable columns map to null
        // rather than to empty strings or zero.
        final TaskTag _item_6 = new TaskTag(_item_1,_item_2,_item_3,_item_4,_item_5);
        _result.add(_item_6);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query to Room's shared pool run even if mapping
      // throws; the query object must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts the whole list in one transaction, so if any row fails, endTransaction without a
   * success mark rolls back the earlier rows too.
   */
  @Override
  public void insertTaskTags(final List<TaskTag> taskTag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskTag.insert(taskTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the TaskTag rows that match both uid and tid, reusing the shared compiled statement.
   */
  @Override
  public void deleteTaskTag(final String uid, final String tid) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; the statement is released in the finally
    // block so it goes back for reuse after success or failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaskTag.acquire();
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
      __preparedStmtOfDeleteTaskTag.release(_stmt);
    }
  }

  /**
   * Deletes the rows for one tid and uid whose tagId is in the list; note that the parameters come
   * in the order tid, uid, but uid is bound last because it comes last in the SQL.
   */
  @Override
  public void deleteTaskTagsByTagIds(final String tid, final String uid, final List<String> tagId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from TaskTag where tid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tagId in (");
    // The placeholder count depends on the list, so the SQL differs per call and is compiled fresh
    // rather than shared.
    final int _inputSize = tagId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" and uid=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (tid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tid);
    }
    _argIndex = 2;
    for (String _item : tagId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // With two tagIds, tid is at index 1, the tagIds are at 2 and 3, and uid is at 2 + 2 = 4.
    _argIndex = 2 + _inputSize;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-row form of insertTaskTags; a conflicting row is replaced by the adapter's INSERT OR
   * REPLACE.
   */
  @Override
  public void insertTaskTag(final TaskTag taskTag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskTag.insert(taskTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the TaskTag rows matching both tid and uid; the SQL is fixed, so the query always has
   * exactly two arguments.
   */
  @Override
  public List<TaskTag> getTaskTag(final String tid, final String uid) {
    final String _sql = "select * from TaskTag where tid=? and uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tid);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<TaskTag> _result = new ArrayList<TaskTag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _item = null;
        } else {
          _item = _cursor.getString(_cursorIndexOfTid);
        }
        final String _item_1;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(_cursorIndexOfUid);
        }
        final String _item_2;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getString(_cursorIndexOfTagId);
        }
        final Long _item_3;
        if (_cursor.isNull(_cursorIndexOfSv)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getLong(_cursorIndexOfSv);
        }
        final Long _item_4;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_4 = null;
        } else {
          _item_4 = _cursor.getLong(_cursorIndexOfId);
        }
        final TaskTag _item_5 = new TaskTag(_item,_item_1,_item_2,_item_3,_item_4);
        _result.add(_item_5);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one TaskTagDetail per TaskTag row for the uid and tid list, adding the tag's name and
   * color from the Tag table.
   */
  @Override
  public List<TaskTagDetail> getTaskTagDetails(final String uid, final List<String> tid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The left join keeps TaskTag rows that have no matching Tag, and those rows come back with
    // null name and color. The id column is not selected, so the result carries no row id.
    _stringBuilder.append("select TaskTag.tid,TaskTag.uid,TaskTag.tagId,TaskTag.sv,Tag.name,Tag.color from TaskTag left join Tag on TaskTag.tagId = Tag.id where TaskTag.uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and TaskTag.tid in (");
    final int _inputSize = tid.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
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
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      // The name and color columns come from Tag, so they are read as nullable to cover unmatched
      // joins.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final List<TaskTagDetail> _result = new ArrayList<TaskTagDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item_1;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(_cursorIndexOfTid);
        }
        final String _item_2;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getString(_cursorIndexOfUid);
        }
        final String _item_3;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getString(_cursorIndexOfTagId);
        }
        final Long _item_4;
        if (_cursor.isNull(_cursorIndexOfSv)) {
          _item_4 = null;
        } else {
          _item_4 = _cursor.getLong(_cursorIndexOfSv);
        }
        final String _item_5;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_5 = null;
        } else {
          _item_5 = _cursor.getString(_cursorIndexOfName);
        }
        final String _item_6;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item_6 = null;
        } else {
          _item_6 = _cursor.getString(_cursorIndexOfColor);
        }
        // Arguments follow the select list: tid, uid, tagId, sv, name, color.
        final TaskTagDetail _item_7 = new TaskTagDetail(_item_1,_item_2,_item_3,_item_4,_item_5,_item_6);
        _result.add(_item_7);
      }
      return _result;
    } finally {
      // Releasing the pooled query after closing the cursor mirrors the other read methods and
      // runs even when mapping fails.
      _cursor.close();
      _statement.release();
    }
  }
}
