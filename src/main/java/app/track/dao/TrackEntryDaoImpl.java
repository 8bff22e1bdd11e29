/*
 * Stores and reads TrackEntry rows in a single SQLite table through Room: each entity is bound to
 * eleven columns on write and rebuilt from eleven named columns on read. The constructor compiles
 * three entity statements (insert-or-replace, delete by id, update by id) and two shared
 * statements (move rows to another uid, prune a uid's rows by sv). Each write method then runs one
 * of these inside its own transaction. Each read method filters by uid plus a title, page or flag;
 * the page, latest and search queries order results by the parsed updateTime. All state lives in
 * final fields set once in the constructor, so every instance method acts on the database passed
 * there.
 */
package app.track.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.valdavo.timelist.db.entry.TrackEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each write wraps its statement between assertNotSuspendingTransaction()/beginTransaction() and a finally that calls
 * endTransaction(). Each read builds a
 * RoomSQLiteQuery, maps columns by name, and releases the cursor and query in finally.
 */
public final class TrackEntryDaoImpl implements TrackEntryDao {
  /**
   * Database that every statement and query runs against. It also provides the transaction calls,
   * so all the adapters below are built on this same instance.
   */
  private final RoomDatabase __db;

  /**
   * A single compiled INSERT OR REPLACE serves both the batch insert and the single-entry insert.
   * On a uniqueness conflict, SQLite deletes the old row and inserts the new one instead of
   * failing.
   */
  private final EntityInsertionAdapter<TrackEntry> __insertionAdapterOfTrackEntry;

  /**
   * Finds the row by the id column alone. Every other field of the passed entry is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<TrackEntry> __deletionAdapterOfTrackEntry;

  /**
   * Rewrites every column of the row whose id equals the entry's id.
   */
  private final EntityDeletionOrUpdateAdapter<TrackEntry> __updateAdapterOfTrackEntry;

  /**
   * Shared statement that removes a uid's rows whose sv differs from a given value. Each acquire
   * must be paired with a release so that Room can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

  /**
   * Shared statement that moves every row from one uid to another.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUid;

  /**
   * Every SQL string here is paired with a bind() method whose position numbers must stay in step
   * with that string's placeholders.
   */
  public TrackEntryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the INSERT string sets positions 1 to 11. bind below writes title at
    // position 1 and id at position 11.
    this.__insertionAdapterOfTrackEntry = new EntityInsertionAdapter<TrackEntry>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, an entry whose id is already stored overwrites that row instead
        // of raising a constraint error.
        return "INSERT OR REPLACE INTO `TrackEntry` (`title`,`uid`,`pid`,`tid`,`type`,`updateTime`,`createTime`,`isDel`,`sv`,`dataFlag`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackEntry value) {
        // Each nullable getter is checked first, because a null must be bound through bindNull
        // rather than bindString or bindLong.
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getPid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPid());
        }
        if (value.getTid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTid());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateTime());
        }
        // isDel and dataFlag are Integer, while sv and id are Long. All four go through bindLong,
        // so the Integers are unboxed and widened. The null check before each one stops unboxing
        // from throwing a NullPointerException.
        if (value.isDel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.isDel());
        }
        if (value.getSv() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSv());
        }
        if (value.getDataFlag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDataFlag());
        }
        // id comes last, matching its last place in the column list. A null id is written as NULL.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
    this.__deletionAdapterOfTrackEntry = new EntityDeletionOrUpdateAdapter<TrackEntry>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and id = NULL is never true in SQL, so deleting an entry that has
        // no id removes no row.
        return "DELETE FROM `TrackEntry` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackEntry value) {
        // Only the id is bound because the WHERE clause has one placeholder; binding more
        // positions would fail.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTrackEntry = new EntityDeletionOrUpdateAdapter<TrackEntry>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement. id appears twice: in
        // SET at position 11 and in WHERE at position 12. Both positions must be bound or the
        // statement would run with a missing value.
        return "UPDATE OR ABORT `TrackEntry` SET `title` = ?,`uid` = ?,`pid` = ?,`tid` = ?,`type` = ?,`updateTime` = ?,`createTime` = ?,`isDel` = ?,`sv` = ?,`dataFlag` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackEntry value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getPid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPid());
        }
        if (value.getTid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTid());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateTime());
        }
        if (value.isDel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.isDel());
        }
        if (value.getSv() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSv());
        }
        if (value.getDataFlag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDataFlag());
        }
        // Position 11 is the value written in SET. Writing back the same id the row was matched by
        // leaves the key unchanged.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
        // Position 12 is the WHERE key. For example, an entry with id 7 updates only the row whose
        // id is 7. A null id matches nothing, so the update changes no row.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows of the given uid unless their sv equals the given value. For example, with
        // sv 5, rows with sv 3 and 8 are removed and sv 5 stays. A row whose sv is NULL also
        // stays, because NULL <> 5 is not true.
        return "delete from TrackEntry where uid = ? and sv <> ?";
      }
    };
    this.__preparedStmtOfUpdateUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Position 1 is the new uid (SET) and position 2 is the old one (WHERE). replaceUid binds
        // them in this order even though its parameters come the other way round.
        return "update TrackEntry set uid = ? where uid = ?";
      }
    };
  }

  @Override
  public void insertTrackEntries(final List<TrackEntry> trackEntry) {
    // Room's guard against running a blocking write from a suspending-transaction context runs
    // before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If any row fails, the rows already written
      // in this batch roll back with it. An empty list commits an empty transaction.
      __insertionAdapterOfTrackEntry.insert(trackEntry);
      // Reached only when every insert returned. Without this call, endTransaction would roll the
      // batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceUid(final String lastUid, final String newUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUid.acquire();
    // newUid goes to position 1 because the SET clause comes before WHERE in the SQL.
    if (newUid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newUid);
    }
    // A null lastUid binds NULL, and uid = NULL matches no row, so the call then changes nothing.
    if (lastUid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, lastUid);
    }
    // The statement is taken and filled before the try. The finally block therefore always hands
    // it back through release(), even when execution throws.
    __db.beginTransaction();
    try {
      // Every row carrying lastUid is moved, not just one. The row count this call returns is not
      // used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // This runs after endTransaction() in the same finally, so it happens whether or not the write succeeded.
      __preparedStmtOfUpdateUid.release(_stmt);
    }
  }

  @Override
  public void deleteTrackEntriesNotSv(final String uid, final long sv) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUid.acquire();
    // A null uid binds NULL, which matches no row, so nothing is deleted.
    if (uid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uid);
    }
    // sv is a primitive long, so it is always bound as a number. Pass the sv value whose rows must
    // survive.
    _stmt.bindLong(2, sv);
    __db.beginTransaction();
    try {
      // Runs inside its own transaction. If it throws, setTransactionSuccessful is skipped and
      // endTransaction rolls the deletion back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUid.release(_stmt);
    }
  }

  @Override
  public TrackEntry getTrackEntryByTitle(final String uid, final String title) {
    // There is no ORDER BY. When several rows share uid and title, the query does not fix which
    // one comes first. getLatestTrackEntryByTitle sorts to pick the newest instead.
    final String _sql = "select * from TrackEntry where uid = ? and title = ?";
    // The 2 must equal the number of placeholders. The query object comes from a pool, which is
    // why it is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      // Binding NULL here makes uid = NULL false for every row, so a null uid or title makes the
      // method return null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread. The cursor it returns is closed in the finally below.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the table does not matter. If a column is
      // missing, getColumnIndexOrThrow throws instead of returning a negative index.
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfTid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsDel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfSv = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      final int _cursorIndexOfDataFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final TrackEntry _result;
      // Only the first row is read. With no rows, the method returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpTitle;
        // isNull is checked first so that a NULL column becomes a null field and is never read
        // through a typed getter.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        final String _tmp_type;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_type = null;
        } else {
          _tmp_type = _cursor.getString(_cursorIndexOfType);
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
        // isDel and dataFlag are read with getInt, and sv and id with getLong, matching the
        // Integer and Long parameters of the TrackEntry constructor.
        final Integer _tmpIsDel;
        if (_cursor.isNull(_cursorIndexOfIsDel)) {
          _tmpIsDel = null;
        } else {
          _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
        }
        final Long _tmpSv;
        if (_cursor.isNull(_cursorIndexOfSv)) {
          _tmpSv = null;
        } else {
          _tmpSv = _cursor.getLong(_cursorIndexOfSv);
        }
        final Integer _tmpDataFlag;
        if (_cursor.isNull(_cursorIndexOfDataFlag)) {
          _tmpDataFlag = null;
        } else {
          _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // The constructor arguments follow the same order as the insert's column list: title
        // first, id last.
        _result = new TrackEntry(_tmpTitle,_tmpUid,_tmpPid,_tmpTid,_tmp_type,_tmpUpdateTime,_tmpCreateTime,_tmpIsDel,_tmpSv,_tmpDataFlag,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when mapping throws. The
      // built entry does not depend on the cursor afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateTrackEntry(final TrackEntry trackEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() runs the UPDATE OR ABORT for this one entry, matched on its id.
      __updateAdapterOfTrackEntry.handle(trackEntry);
      __db.setTransactionSuccessful();
    } finally {
      // If handle threw, setTransactionSuccessful was skipped, so this call rolls the update back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTrackEntry(final TrackEntry trackEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the entry's id locates the row. An entry that is not stored deletes nothing and does
      // not throw.
      __deletionAdapterOfTrackEntry.handle(trackEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TrackEntry> listTrackEntriesByPage(final String uid, final String pageId) {
    // datetime(updateTime) compares the time strings as timestamps rather than as text. Values
    // that datetime cannot parse become NULL, and SQLite sorts NULL lowest, so those rows come
    // last in descending order.
    final String _sql = "select * from TrackEntry where uid =? and pid =? order by datetime(updateTime) desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    // A null pageId binds NULL, and pid = NULL matches nothing, so the list is empty.
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfTid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsDel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfSv = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      final int _cursorIndexOfDataFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // getCount presizes the list to the row count. An empty result gives an empty list, never
      // null.
      final List<TrackEntry> _result = new ArrayList<TrackEntry>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while (_cursor.moveToNext()) {
        final TrackEntry _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        final String _tmp_type;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_type = null;
        } else {
          _tmp_type = _cursor.getString(_cursorIndexOfType);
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
        final Integer _tmpIsDel;
        if (_cursor.isNull(_cursorIndexOfIsDel)) {
          _tmpIsDel = null;
        } else {
          _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
        }
        final Long _tmpSv;
        if (_cursor.isNull(_cursorIndexOfSv)) {
          _tmpSv = null;
        } else {
          _tmpSv = _cursor.getLong(_cursorIndexOfSv);
        }
        final Integer _tmpDataFlag;
        if (_cursor.isNull(_cursorIndexOfDataFlag)) {
          _tmpDataFlag = null;
        } else {
          _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // Each row becomes a new entry appended in cursor order, which keeps the newest-first
        // order from the SQL.
        _item = new TrackEntry(_tmpTitle,_tmpUid,_tmpPid,_tmpTid,_tmp_type,_tmpUpdateTime,_tmpCreateTime,_tmpIsDel,_tmpSv,_tmpDataFlag,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertTrackEntryReplacing(final TrackEntry trackEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same insert-or-replace adapter as insertTrackEntries, for a single entry in its
      // own transaction.
      __insertionAdapterOfTrackEntry.insert(trackEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByTitleAndPage(final String uid, final String title, final String pid) {
    // count(tid) skips rows whose tid is NULL. For example, if three rows match uid, title and pid
    // and one has a NULL tid, the result is 2.
    final String _sql = "select count(tid) from TrackEntry where uid = ? and title = ? and pid = ?";
    // Three placeholders, bound as uid, title and pid in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 3;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY returns one row even when nothing matches, so the 0 fallback
      // covers only an empty cursor.
      if (_cursor.moveToFirst()) {
        // The query selects a single column, so column 0 holds the count and no name lookup is
        // needed.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TrackEntry getLatestTrackEntryByTitle(final String uid, final String title) {
    // With the descending sort, limit 1 returns the row with the newest parsed updateTime. The
    // query does not break ties between equal timestamps.
    final String _sql = "select * from TrackEntry where uid = ? and title = ? order by datetime(updateTime) desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfTid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsDel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfSv = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      final int _cursorIndexOfDataFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final TrackEntry _result;
      // Because of limit 1, there is at most one row. The result is null when no row matches uid
      // and title.
      if (_cursor.moveToFirst()) {
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        final String _tmp_type;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_type = null;
        } else {
          _tmp_type = _cursor.getString(_cursorIndexOfType);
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
        final Integer _tmpIsDel;
        if (_cursor.isNull(_cursorIndexOfIsDel)) {
          _tmpIsDel = null;
        } else {
          _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
        }
        final Long _tmpSv;
        if (_cursor.isNull(_cursorIndexOfSv)) {
          _tmpSv = null;
        } else {
          _tmpSv = _cursor.getLong(_cursorIndexOfSv);
        }
        final Integer _tmpDataFlag;
        if (_cursor.isNull(_cursorIndexOfDataFlag)) {
          _tmpDataFlag = null;
        } else {
          _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result = new TrackEntry(_tmpTitle,_tmpUid,_tmpPid,_tmpTid,_tmp_type,_tmpUpdateTime,_tmpCreateTime,_tmpIsDel,_tmpSv,_tmpDataFlag,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TrackEntry> listTrackEntriesNotFlag(final String uid, final int dateFlag) {
    // Rows whose dataFlag is NULL are excluded too, because NULL <> x is not true. For example,
    // with flags 0, 1 and NULL and dateFlag 1, only the row with 0 is returned.
    final String _sql = "select * from TrackEntry where uid = ? and dataFlag <> ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    // dateFlag is a primitive int, so it is always bound as a number through bindLong.
    _statement.bindLong(_argIndex, dateFlag);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfTid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // These lookups run in a different order from the other queries. That has no effect because
      // each index is found by name and then used by name below.
      final int _cursorIndexOfDataFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
      final int _cursorIndexOfIsDel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfSv = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the row count and is empty, not null, when every row is filtered
      // out.
      final List<TrackEntry> _result = new ArrayList<TrackEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TrackEntry _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        final String _tmp_type;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_type = null;
        } else {
          _tmp_type = _cursor.getString(_cursorIndexOfType);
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
        final Integer _tmpIsDel;
        if (_cursor.isNull(_cursorIndexOfIsDel)) {
          _tmpIsDel = null;
        } else {
          _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
        }
        final Long _tmpSv;
        if (_cursor.isNull(_cursorIndexOfSv)) {
          _tmpSv = null;
        } else {
          _tmpSv = _cursor.getLong(_cursorIndexOfSv);
        }
        final Integer _tmpDataFlag;
        if (_cursor.isNull(_cursorIndexOfDataFlag)) {
          _tmpDataFlag = null;
        } else {
          _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // The constructor arguments keep the title-first, id-last order regardless of the order
        // the indexes were looked up in.
        _item = new TrackEntry(_tmpTitle,_tmpUid,_tmpPid,_tmpTid,_tmp_type,_tmpUpdateTime,_tmpCreateTime,_tmpIsDel,_tmpSv,_tmpDataFlag,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TrackEntry> searchTrackEntries(final String uid, final String queryText) {
    // queryText is bound to LIKE unchanged. A caller who wants a substring match must add % around
    // it, and any % or _ in the text acts as a wildcard. SQLite's LIKE ignores case for ASCII
    // letters by default. At most the 50 newest matches are returned.
    final String _sql = "select * from TrackEntry where uid =? and title like ? order by datetime(updateTime) desc limit 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (queryText == null) {
      // A null queryText makes title like NULL unknown for every row, so the result is an empty
      // list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryText);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfTid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsDel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfSv = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      final int _cursorIndexOfDataFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<TrackEntry> _result = new ArrayList<TrackEntry>(_cursor.getCount());
      // Rows arrive newest first and stop at the limit of 50, so the list never holds more than 50
      // entries.
      while (_cursor.moveToNext()) {
        final TrackEntry _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        final String _tmp_type;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_type = null;
        } else {
          _tmp_type = _cursor.getString(_cursorIndexOfType);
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
        final Integer _tmpIsDel;
        if (_cursor.isNull(_cursorIndexOfIsDel)) {
          _tmpIsDel = null;
        } else {
          _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
        }
        final Long _tmpSv;
        if (_cursor.isNull(_cursorIndexOfSv)) {
          _tmpSv = null;
        } else {
          _tmpSv = _cursor.getLong(_cursorIndexOfSv);
        }
        final Integer _tmpDataFlag;
        if (_cursor.isNull(_cursorIndexOfDataFlag)) {
          _tmpDataFlag = null;
        } else {
          _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item = new TrackEntry(_tmpTitle,_tmpUid,_tmpPid,_tmpTid,_tmp_type,_tmpUpdateTime,_tmpCreateTime,_tmpIsDel,_tmpSv,_tmpDataFlag,_tmpId);
        // Entries are appended in cursor order, so the list keeps the SQL sort.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to a String, Integer or Long, so no
   * type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
