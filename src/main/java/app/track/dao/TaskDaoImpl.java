/*
 * Carries out TaskDao's SQL on the task table through one RoomDatabase. Most reads take a pooled
 * RoomSQLiteQuery with exactly as many slots as placeholders, run it into a cursor, and map each
 * row to a Task, TaskMonth, TaskYear, TaskCount or a single count. They then close the cursor and
 * release the query in finally. Writes use the four entity adapters, the four shared statements,
 * or a statement compiled per call in updateSvByTids, and each runs in its own transaction that
 * commits only when the statement returns without throwing. IN-list queries build their SQL per
 * call, since the placeholder count follows the list size.
 */
package app.track.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valdavo.timelist.db.entry.Task;
import com.valdavo.timelist.db.entry.querymap.TaskCount;
import com.valdavo.timelist.db.entry.querymap.TaskMonth;
import com.valdavo.timelist.db.entry.querymap.TaskYear;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of TaskDao, in the form of the other checked-in DAO impls. Parameters bind
 * in the order their placeholders appear in the SQL; rows are read by column name.
 */
public final class TaskDaoImpl implements TaskDao {
  /**
   * The single database every query, statement and transaction here goes through.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT adapter used by insertTask. A row clashing on a unique or primary key makes
   * the statement throw instead of overwriting.
   */
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  /**
   * INSERT OR REPLACE adapter used by insertTasksReplacing. A clashing row is deleted and the new
   * one written in its place.
   */
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask_1;

  /**
   * Delete-by-id adapter shared by deleteTask and deleteTasks.
   */
  private final EntityDeletionOrUpdateAdapter<Task> __deletionAdapterOfTask;

  /**
   * Update-by-id adapter shared by updateTask and updateTasks; it rewrites every column of the
   * matched row.
   */
  private final EntityDeletionOrUpdateAdapter<Task> __updateAdapterOfTask;

  /**
   * Compiled statement reused across deleteByPage calls. acquire hands out the shared copy when
   * free, and release gives it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPage;

  /**
   * Shared statement behind updateDataFlag.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDataFlag;

  /**
   * Shared statement behind updateDataFlagAndSv.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDataFlagAndSv;

  /**
   * Shared statement behind replaceUid.
   */
  private final SharedSQLiteStatement __preparedStmtOfReplaceUid;

  /**
   * Sort term for the Task column whose name is bound to its placeholder; null when no column matches.
   */
  private static final String ORDER_COLUMN_TERM = "case ? when 'tid' then tid when 'title' then title when 'note' then note when 'pid' then pid when 'uid' then uid when 'cover' then cover when 'type' then type when 'orderId' then orderId when 'state' then state when 'priority' then priority when 'archived' then archived when 'includeTime' then includeTime when 'startTime' then startTime when 'endTime' then endTime when 'remindTime' then remindTime when 'doneTime' then doneTime when 'archivedTime' then archivedTime when 'createTime' then createTime when 'updateTime' then updateTime when 'sv' then sv when 'dataFlag' then dataFlag when 'isDel' then isDel when 'id' then id end";

  /**
   * Only stores the database and wires each adapter and shared statement to its SQL; no query runs
   * here.
   */
  public TaskDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Its bind fills the 23 placeholders of createQuery one for one, in column order.
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // The column list and bind must stay in the same order. Adding a Task column means editing
        // this list, the bind positions, both other adapters and the cursor converter together.
        return "INSERT OR ABORT INTO `Task` (`tid`,`title`,`note`,`pid`,`uid`,`cover`,`type`,`orderId`,`state`,`priority`,`archived`,`includeTime`,`startTime`,`endTime`,`remindTime`,`doneTime`,`archivedTime`,`createTime`,`updateTime`,`sv`,`dataFlag`,`isDel`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Position n binds the nth column named in createQuery, so tid is 1 and id is 23.
      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        // Android's bindString does not accept null, so each nullable string is checked and bound
        // with bindNull instead.
        if (value.getTid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getNote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNote());
        }
        if (value.getPid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPid());
        }
        if (value.getUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUid());
        }
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        // type, orderId, state, priority and archived come from primitive getters, so they are
        // never null and bind directly.
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getOrderId());
        stmt.bindLong(9, value.getState());
        stmt.bindLong(10, value.getPriority());
        stmt.bindLong(11, value.getArchived());
        // includeTime is a boxed Integer, so null is stored as SQL NULL rather than 0.
        if (value.getIncludeTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIncludeTime());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndTime());
        }
        if (value.getRemindTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRemindTime());
        }
        if (value.getDoneTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDoneTime());
        }
        if (value.getArchivedTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getArchivedTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUpdateTime());
        }
        // sv is a nullable Long; a task never stamped by sync keeps NULL here.
        if (value.getSv() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getSv());
        }
        // dataFlag and isDel are primitives and always bind a number.
        stmt.bindLong(21, value.getDataFlag());
        stmt.bindLong(22, value.isDel());
        // id is bound last; a null id is written as NULL.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getId());
        }
      }
    };
    // Same columns and binding as the abort adapter, but REPLACE deletes any row clashing on a key
    // before inserting.
    this.__insertionAdapterOfTask_1 = new EntityInsertionAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // Only the conflict clause differs from the SQL at the first adapter, so the two must list
        // columns identically.
        return "INSERT OR REPLACE INTO `Task` (`tid`,`title`,`note`,`pid`,`uid`,`cover`,`type`,`orderId`,`state`,`priority`,`archived`,`includeTime`,`startTime`,`endTime`,`remindTime`,`doneTime`,`archivedTime`,`createTime`,`updateTime`,`sv`,`dataFlag`,`isDel`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions repeat the first adapter's exactly.
      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        if (value.getTid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getNote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNote());
        }
        if (value.getPid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPid());
        }
        if (value.getUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUid());
        }
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getOrderId());
        stmt.bindLong(9, value.getState());
        stmt.bindLong(10, value.getPriority());
        stmt.bindLong(11, value.getArchived());
        if (value.getIncludeTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIncludeTime());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndTime());
        }
        if (value.getRemindTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRemindTime());
        }
        if (value.getDoneTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDoneTime());
        }
        if (value.getArchivedTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getArchivedTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUpdateTime());
        }
        if (value.getSv() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getSv());
        }
        stmt.bindLong(21, value.getDataFlag());
        stmt.bindLong(22, value.isDel());
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getId());
        }
      }
    };
    // Binds only the id. A task whose id is null binds NULL, and id = NULL matches nothing, so no
    // row is deleted.
    this.__deletionAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Task` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        // Placeholder 1 is the WHERE id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Rewrites all 23 columns of the row whose id matches; the 24th placeholder is the WHERE id.
    this.__updateAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw and leaves the row as it was.
        return "UPDATE OR ABORT `Task` SET `tid` = ?,`title` = ?,`note` = ?,`pid` = ?,`uid` = ?,`cover` = ?,`type` = ?,`orderId` = ?,`state` = ?,`priority` = ?,`archived` = ?,`includeTime` = ?,`startTime` = ?,`endTime` = ?,`remindTime` = ?,`doneTime` = ?,`archivedTime` = ?,`createTime` = ?,`updateTime` = ?,`sv` = ?,`dataFlag` = ?,`isDel` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        if (value.getTid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getNote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNote());
        }
        if (value.getPid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPid());
        }
        if (value.getUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUid());
        }
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getOrderId());
        stmt.bindLong(9, value.getState());
        stmt.bindLong(10, value.getPriority());
        stmt.bindLong(11, value.getArchived());
        if (value.getIncludeTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIncludeTime());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndTime());
        }
        if (value.getRemindTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRemindTime());
        }
        if (value.getDoneTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDoneTime());
        }
        if (value.getArchivedTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getArchivedTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUpdateTime());
        }
        if (value.getSv() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getSv());
        }
        stmt.bindLong(21, value.getDataFlag());
        stmt.bindLong(22, value.isDel());
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getId());
        }
        // Binds id again for the WHERE clause. The SET id is the same value, so a row's id never
        // changes through this adapter, and a null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getId());
        }
      }
    };
    // Binds pid first, then uid, matching both the SQL and the argument order of deleteByPage.
    this.__preparedStmtOfDeleteByPage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from task where pid = ? and uid = ?";
        return _query;
      }
    };
    // dataFlag is bound first because it is the first placeholder, even though it is the last
    // argument of updateDataFlag.
    this.__preparedStmtOfUpdateDataFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update Task set dataFlag = ? where uid = ? and tid = ?";
        return _query;
      }
    };
    // Placeholder order is dataFlag, sv, uid, tid, which differs from the method's argument order.
    this.__preparedStmtOfUpdateDataFlagAndSv = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update Task set dataFlag = ? ,sv = ? where uid = ? and tid = ?";
        return _query;
      }
    };
    // newUid fills the SET placeholder first, then lastUid fills the WHERE.
    this.__preparedStmtOfReplaceUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update task set uid = ? where uid = ?";
        return _query;
      }
    };
  }

  /**
   * Every Task column maps to a String, an int, a long or their boxed forms, so no converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Counts the user's tasks in one state and delete flag. For example, uid u1, state 1 and del 0
   * count the rows of u1 with state 1 and isDel 0, and a null uid binds NULL and counts 0.
   */
  @Override
  public long countByState(final String uid, final int state, final int del) {
    final String _sql = "select count(id) from Task where uid = ? and state = ? and isDel = ?";
    // Takes a pooled query object with exactly three argument slots; release in finally returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Nullable strings bind NULL, which no equality in the WHERE clause matches.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, state);
    _argIndex = 3;
    _statement.bindLong(_argIndex, del);
    // Room's guard that throws if this blocking read runs inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // false reads the cursor directly instead of copying it into memory first; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate with no GROUP BY always yields one row, so the 0L branch only covers an empty
      // cursor. Matching no task still reads a count of 0 from that one row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // The cursor closes before the query object is released, and both happen even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like countByState, narrowed to one pid; binding follows uid, pid, state, del.
   */
  @Override
  public long countByStateAndPage(final String uid, final String pageId, final int state, final int del) {
    final String _sql = "select count(id) from Task where uid = ? and pid = ? and state = ? and isDel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, state);
    _argIndex = 4;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the user's tasks under one pid with the given delete flag, in any state.
   */
  @Override
  public long countByPage(final String uid, final String pageId, final int del) {
    final String _sql = "select count(id) from Task where uid = ? and pid = ? and isDel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts tasks whose startTime, converted from UTC to local time, falls in the given month.
   * month must be a four-digit year, a dash and a two-digit month, since strftime pads the month.
   * A start stored at 23:30 on a month's last day, read in a zone eight hours ahead, counts toward
   * the next month. A startTime SQLite cannot parse gives NULL and is never counted.
   */
  @Override
  public long countByMonthStateAndPage(final String month, final String uid, final String pageId, final int state, final int del) {
    // datetime(startTime,'localtime') treats the stored value as UTC before formatting, so the
    // device's time zone decides which month a task lands in.
    final String _sql = "select count(id) from Task where strftime('%Y-%m',datetime(startTime,'localtime')) = ? and uid = ? and pid = ? and state = ? and isDel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 3;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, state);
    _argIndex = 5;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same month matching as countByMonthStateAndPage, without the state filter.
   */
  @Override
  public long countByMonthAndPage(final String month, final String uid, final String pageId, final int del) {
    final String _sql = "select count(id) from Task where strftime('%Y-%m',datetime(startTime,'localtime')) = ? and uid = ? and pid = ? and isDel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 3;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Year form of the month count. year must be four digits, compared against the local-time year
   * of startTime, so a start late on the year's last UTC day can count toward the next year.
   */
  @Override
  public long countByYearStateAndPage(final String year, final String uid, final String pageId, final int state, final int del) {
    final String _sql = "select count(id) from Task where strftime('%Y',datetime(startTime,'localtime')) = ? and uid = ? and pid = ? and state = ? and isDel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 3;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, state);
    _argIndex = 5;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Year count over all states.
   */
  @Override
  public long countByYearAndPage(final String year, final String uid, final String pageId, final int del) {
    final String _sql = "select count(id) from Task where strftime('%Y',datetime(startTime,'localtime')) = ? and uid = ? and pid = ? and isDel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 3;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the user's tasks with the given delete flag, across every pid and state.
   */
  @Override
  public long countByUid(final String uid, final int del) {
    final String _sql = "select count(id) from Task where uid = ? and isDel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the first matching row, or null when none matches. If several rows share tid, uid
   * and isDel, which comes first is up to SQLite, since the query sets no order.
   */
  @Override
  public Task findTaskByTid(final String tid, final String uid, final int del) {
    final String _sql = "select * from Task where tid = ? and uid = ? and isDel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Task _result;
      if (_cursor.moveToFirst()) {
        // Maps the current row with the shared converter, which finds columns by name.
        _result = __entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds the SQL per call because the IN list has one placeholder per tid. For three tids it
   * reads uid = ? and tid in (?,?,?) and isDel = ?, with uid at 1, the tids at 2 to 4 and del at
   * 5. An empty list gives in (), which SQLite treats as an empty set, so no rows come back.
   */
  @Override
  public List<Task> findTasksByTidList(final List<String> tIds, final String uid, final int del) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Task where uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tid in (");
    final int _inputSize = tIds.size();
    // Appends n comma-separated placeholders, so the SQL text changes with the list size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and isDel = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Two fixed slots plus one per tid; acquire must get exactly this count or binding the last
    // slot fails.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    // Tids bind from slot 2 in list order; a null tid binds NULL and matches nothing.
    for (String _item : tIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // After the loop the delete flag takes the last slot, 2 plus the list size.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes by id inside its own transaction; the row count from handle is discarded.
   */
  @Override
  public void deleteTask(final Task task) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally rolls back unless setTransactionSuccessful was reached, so a
    // throwing delete leaves no partial change.
    __db.beginTransaction();
    try {
      __deletionAdapterOfTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the OR ABORT adapter. If the task clashes on a key, insert throws before
   * setTransactionSuccessful, the transaction rolls back and the exception reaches the caller.
   */
  @Override
  public void insertTask(final Task task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTask.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All updates run in one transaction, so either every task is written or, if one throws, none
   * is. Tasks whose id matches no row are skipped silently.
   */
  @Override
  public void updateTasks(final List<Task> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTask.handleMultiple(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-task form of updateTasks, with the same id matching.
   */
  @Override
  public void updateTask(final Task task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists one state of the user's tasks under a pid, newest updateTime first. The ordering
   * compares the stored text as is, unlike listTasksByDel, which parses it with datetime().
   */
  @Override
  public List<Task> queryTasksByStateAndPage(final String uid, final String pageId, final int state, final int del) {
    final String _sql = "select * from Task where uid=? and pid = ? and state=? and isDel = ? order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, state);
    _argIndex = 4;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Orders by datetime(updateTime), so times written in different text forms compare by actual
   * time. Values SQLite cannot parse become NULL and, since NULL sorts lowest, fall to the end of
   * this descending list.
   */
  @Override
  public List<Task> listTasksByDel(final String uid, final int del) {
    final String _sql = "select * from Task where uid = ? and isDel = ? order by datetime(updateTime) desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Tasks of one state whose startTime, in local time, falls on the given day, written as a
   * four-digit year, two-digit month and two-digit day joined by dashes. The most recently updated
   * come first.
   */
  @Override
  public List<Task> listTasksByDay(final String uid, final int state, final String day, final int del) {
    final String _sql = "select * from Task where uid =? and state=? and isDel = ? and strftime('%Y-%m-%d',datetime(startTime,'localtime')) = ? order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, state);
    _argIndex = 3;
    _statement.bindLong(_argIndex, del);
    // The day fills slot 4 although it is the third argument, because binding follows placeholder
    // order in the SQL.
    _argIndex = 4;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages through one state of the user's tasks under a pid with the given archive and delete
   * flags. The order argument names a Task column for ORDER_COLUMN_TERM, which only breaks ties
   * after datetime(updateTime) desc. For example, order "title" sorts equal update times by title
   * descending, while an unknown name or null yields NULL for every row and changes nothing. limit
   * 20 with offset 40 returns rows 41 to 60.
   */
  @Override
  public List<Task> queryTaskItems(final String uid, final int state, final String pageId, final String order, final int archived, final int del, final int limit, final int offset) {
    // ORDER_COLUMN_TERM carries one placeholder of its own, which is why this query has eight
    // slots for seven filters and page values.
    final String _sql = "select * from Task where uid = ? and state = ? and pid = ? and archived =? and isDel = ? order by datetime(updateTime) desc, " + ORDER_COLUMN_TERM + " desc limit ? offset ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, state);
    _argIndex = 3;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, archived);
    _argIndex = 5;
    _statement.bindLong(_argIndex, del);
    // The column name is bound as a value into case ?, so it can only select one of the listed
    // columns and is never spliced into the SQL text.
    _argIndex = 6;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    // limit and offset take the last two slots. In SQLite a negative limit means no limit.
    _argIndex = 7;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 8;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Orders first by state ascending, so smaller state values come first. Next comes start time,
   * latest first, and then the column named by order as a tie-breaker. Same binding scheme as
   * queryTaskItems, less the state filter, so there are seven slots.
   */
  @Override
  public List<Task> queryTasksByPage(final String uid, final String pageId, final String order, final int archived, final int del, final int limit, final int offset) {
    // The case placeholder is slot 5, between isDel and limit.
    final String _sql = "select * from Task where uid = ? and pid = ? and archived =? and isDel = ? order by state asc, datetime(startTime) desc, " + ORDER_COLUMN_TERM + " desc limit ? offset ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, archived);
    _argIndex = 4;
    _statement.bindLong(_argIndex, del);
    _argIndex = 5;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 7;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Tasks under a pid whose local-time start month equals month. The query sets no order and
   * applies no state or archive filter.
   */
  @Override
  public List<Task> listTasksByMonth(final String month, final String pageId, final String uid, final int del) {
    final String _sql = "select * from Task where strftime('%Y-%m',datetime(startTime,'localtime')) = ? and pid = ? and uid = ? and isDel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 2;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Year form of listTasksByMonth, with the same binding order and no ordering.
   */
  @Override
  public List<Task> listTasksByYear(final String year, final String pageId, final String uid, final int del) {
    final String _sql = "select * from Task where strftime('%Y',datetime(startTime,'localtime')) = ? and pid = ? and uid = ? and isDel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes every task of the user under pid, whatever its flags, through the shared statement
   * inside a transaction.
   */
  @Override
  public void deleteByPage(final String pageId, final String uid) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, or a fresh one if another caller holds it; the release
    // in finally returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPage.acquire();
    int _argIndex = 1;
    if (pageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pageId);
    }
    _argIndex = 2;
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
      // Released after the transaction ends, even on failure, so later calls can reuse the
      // compiled statement.
      __preparedStmtOfDeleteByPage.release(_stmt);
    }
  }

  /**
   * Returns one TaskMonth per distinct local-time start month of the pid's tasks, newest month
   * first. Tasks with a missing or unparseable startTime group under NULL, which sorts last in
   * this descending list and comes back as a null month.
   */
  @Override
  public List<TaskMonth> selectMonthsByPage(final String pageId, final String uid, final int del) {
    final String _sql = "select strftime('%Y-%m',datetime(startTime,'localtime')) as month from Task where pid = ? and uid=? and isDel = ? group by month order by month desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up the month alias by name and throws if the column is missing.
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final List<TaskMonth> _result = new ArrayList<TaskMonth>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpMonth;
        // The NULL group from unparseable start times maps to a null month rather than being
        // skipped.
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        }
        _result.add(new TaskMonth(_tmpMonth));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Year form of selectMonthsByPage, one TaskYear per distinct local-time start year, newest
   * first, with the same NULL handling.
   */
  @Override
  public List<TaskYear> selectYearsByPage(final String pageId, final String uid, final int del) {
    final String _sql = "select strftime('%Y',datetime(startTime,'localtime')) as year from Task where pid = ? and uid=? and isDel = ? group by year order by year desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final List<TaskYear> _result = new ArrayList<TaskYear>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        _result.add(new TaskYear(_tmpYear));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One TaskCount per pid: the number of the user's tasks in that state under that pid. Since
   * state is filtered, every row carries the requested state, and tasks with a null pid form one
   * group with a null pid.
   */
  @Override
  public List<TaskCount> countGroupByPageAndState(final String uid, final int state, final int del) {
    final String _sql = "select count(id) as count, pid, state from Task where uid = ? and state = ? and isDel = ? group by pid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, state);
    _argIndex = 3;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final List<TaskCount> _result = new ArrayList<TaskCount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final int _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.add(new TaskCount(_tmpCount, _tmpPid, _tmpState));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Groups by pid only while also selecting state. SQLite then takes state from one row of each
   * group, so it need not hold for all tasks counted in that group.
   */
  @Override
  public List<TaskCount> countGroupByPage(final String uid, final int del) {
    final String _sql = "select count(id) as count, pid, state from Task where uid = ? and isDel = ? group by pid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final List<TaskCount> _result = new ArrayList<TaskCount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        // state is read as a plain int, so a NULL would come back as 0.
        final int _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.add(new TaskCount(_tmpCount, _tmpPid, _tmpState));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Tasks whose sv equals the given value exactly.
   */
  @Override
  public List<Task> getTasksBySv(final String uid, final long sv, final int del) {
    final String _sql = "select * from Task where uid=? and sv=? and isDel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, sv);
    _argIndex = 3;
    _statement.bindLong(_argIndex, del);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the caller's query as given. Rows must carry every Task column by name, or the converter
   * throws when looking one up.
   */
  @Override
  public List<Task> queryTasksRaw(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Unlike the other reads, there is no pooled statement to release; only the cursor is closed
    // in finally.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Writes every task through the REPLACE adapter in one transaction. A task clashing with an
   * existing row, or with an earlier task in the same list, replaces it, and a failure rolls back
   * the whole list.
   */
  @Override
  public void insertTasksReplacing(final List<Task> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTask_1.insert(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each task by id in a single transaction; tasks with null or unknown ids are skipped.
   */
  @Override
  public void deleteTasks(final List<Task> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTask.handleMultiple(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The user's tasks with the listed tids, newest createTime first, whatever their delete flag.
   * For two tids the slots are uid 1 and tids 2 and 3.
   */
  @Override
  public List<Task> findTasksByTidsOrdered(final String uid, final List<String> tidList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Task where uid=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tid in (");
    final int _inputSize = tidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by createTime desc");
    final String _sql = _stringBuilder.toString();
    // One uid slot plus one per tid.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    for (String _item : tidList) {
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
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as findTasksByTidList, except the delete flag comes before the IN list. For two
   * tids the slots are uid 1, del 2 and tids 3 and 4, four in all.
   */
  @Override
  public List<Task> findTasksByTids(final String uid, final List<String> tids, final int del) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Task where uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and isDel = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tid in(");
    final int _inputSize = tids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Binding follows this query's own placeholder order, so del takes slot 2 here and the tids
    // start at 3.
    _argIndex = 2;
    _statement.bindLong(_argIndex, del);
    _argIndex = 3;
    for (String _item : tids) {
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
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets one sv on every listed tid with no uid filter, so same tids of other users change too. An
   * empty list gives in () and updates nothing.
   */
  @Override
  public void updateSvByTids(final List<String> tidList, final long sv) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update Task set sv = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" where tid in (");
    final int _inputSize = tidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh per call rather than shared, since the SQL text changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // sv takes slot 1, and the tids follow from slot 2.
    _stmt.bindLong(_argIndex, sv);
    _argIndex = 2;
    for (String _item : tidList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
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
   * Sets the flag on the user's task with that tid; a null uid or tid binds NULL and matches no
   * row.
   */
  @Override
  public void updateDataFlag(final String uid, final String tid, final int dataFlag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDataFlag.acquire();
    int _argIndex = 1;
    // dataFlag fills slot 1 because it is the first placeholder in the SQL.
    _stmt.bindLong(_argIndex, dataFlag);
    _argIndex = 2;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    _argIndex = 3;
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
      __preparedStmtOfUpdateDataFlag.release(_stmt);
    }
  }

  /**
   * Writes both fields in one statement and transaction, so a reader never sees one without the
   * other. The argument named dateFlag is the dataFlag value.
   */
  @Override
  public void updateDataFlagAndSv(final String uid, final String tid, final long sv, final int dateFlag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDataFlagAndSv.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dateFlag);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sv);
    _argIndex = 3;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    _argIndex = 4;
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
      __preparedStmtOfUpdateDataFlagAndSv.release(_stmt);
    }
  }

  /**
   * fromPosition is the upper bound and toPosition the lower, both inclusive. From 10 to 3 returns
   * orderIds 10 down to 3, while from 3 to 10 returns nothing. No delete or archive filter
   * applies.
   */
  @Override
  public List<Task> getTasksByOrderRange(final String uid, final long fromPosition, final long toPosition) {
    final String _sql = "select * from Task where uid=? and orderId <= ? and orderId >= ? order by orderId desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, fromPosition);
    _argIndex = 3;
    _statement.bindLong(_argIndex, toPosition);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Highest orderId among all of the user's tasks, whatever their flags.
   */
  @Override
  public long maxOrderId(final String uid) {
    final String _sql = "select max(orderId) from Task where uid = ?";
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
      final long _result;
      if (_cursor.moveToFirst()) {
        // With no matching tasks, max yields one row holding NULL, and Android's getLong reads
        // NULL as 0, so an empty table returns 0.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A page of archived-flag matches under a pid, ordered by archivedTime as stored text, latest
   * first.
   */
  @Override
  public List<Task> queryArchivedTasks(final String uid, final String pid, final int archived, final int del, final int limit, final int offset) {
    final String _sql = "select * from Task where uid=? and pid = ? and archived = ? and isDel = ? order by archivedTime desc limit ? offset ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, archived);
    _argIndex = 4;
    _statement.bindLong(_argIndex, del);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * queryText is used as the LIKE pattern unchanged, so the caller adds the wildcards. For
   * example, %meet% matches titles containing meet, and SQLite's LIKE ignores ASCII case by
   * default. No delete filter applies.
   */
  @Override
  public List<Task> searchTasksByTitle(final String uid, final String pageId, final String queryText, final int state) {
    final String _sql = "select * from Task where uid =? and pid=? and state = ? and title like ? order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, state);
    _argIndex = 4;
    // A null pattern binds NULL, and LIKE NULL matches no row.
    if (queryText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryText);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Moves every task of lastUid to newUid in one statement, whatever the flags; a null lastUid
   * matches nothing.
   */
  @Override
  public void replaceUid(final String lastUid, final String newUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReplaceUid.acquire();
    int _argIndex = 1;
    // newUid fills slot 1 because the SET placeholder comes before the WHERE one.
    if (newUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newUid);
    }
    _argIndex = 2;
    if (lastUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastUid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReplaceUid.release(_stmt);
    }
  }

  /**
   * A page of the user's tasks whose dataFlag differs from the given value. The query sets no
   * order, so pages depend on SQLite's row order staying stable between calls.
   */
  @Override
  public List<Task> getTasksPageByDataFlag(final String uid, final int dateFlag, final int pageSize, final int offset) {
    final String _sql = "select * from Task where uid = ? and dataFlag <> ? limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, dateFlag);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comValdavoTimelistDbEntryTask(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds a Task from the current row of a select * over the Task table.
   */
  private Task __entityCursorConverter_comValdavoTimelistDbEntryTask(Cursor _cursor) {
    // Column indexes are looked up by name for every row converted, so the converter works for any
    // select that returns all the Task columns, in any order.
    final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
    final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
    final int _cursorIndexOfIncludeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "includeTime");
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
    final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTime");
    final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
    final int _cursorIndexOfArchivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedTime");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
    final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
    final int _cursorIndexOfDataFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
    final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final String _tmpTid;
    if (_cursor.isNull(_cursorIndexOfTid)) {
      _tmpTid = null;
    } else {
      _tmpTid = _cursor.getString(_cursorIndexOfTid);
    }
    final String _tmpTitle;
    if (_cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpNote;
    if (_cursor.isNull(_cursorIndexOfNote)) {
      _tmpNote = null;
    } else {
      _tmpNote = _cursor.getString(_cursorIndexOfNote);
    }
    final String _tmpPid;
    if (_cursor.isNull(_cursorIndexOfPid)) {
      _tmpPid = null;
    } else {
      _tmpPid = _cursor.getString(_cursorIndexOfPid);
    }
    final String _tmpUid;
    if (_cursor.isNull(_cursorIndexOfUid)) {
      _tmpUid = null;
    } else {
      _tmpUid = _cursor.getString(_cursorIndexOfUid);
    }
    final String _tmpCover;
    if (_cursor.isNull(_cursorIndexOfCover)) {
      _tmpCover = null;
    } else {
      _tmpCover = _cursor.getString(_cursorIndexOfCover);
    }
    // Primitive fields read straight from the cursor, where a NULL reads as 0.
    final int _tmpType = _cursor.getInt(_cursorIndexOfType);
    final long _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
    final int _tmpState = _cursor.getInt(_cursorIndexOfState);
    final int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
    final int _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
    // Nullable numeric columns are checked with isNull first, so NULL stays null instead of
    // becoming 0.
    final Integer _tmpIncludeTime;
    if (_cursor.isNull(_cursorIndexOfIncludeTime)) {
      _tmpIncludeTime = null;
    } else {
      _tmpIncludeTime = _cursor.getInt(_cursorIndexOfIncludeTime);
    }
    final String _tmpStartTime;
    if (_cursor.isNull(_cursorIndexOfStartTime)) {
      _tmpStartTime = null;
    } else {
      _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
    }
    final String _tmpEndTime;
    if (_cursor.isNull(_cursorIndexOfEndTime)) {
      _tmpEndTime = null;
    } else {
      _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
    }
    final String _tmpRemindTime;
    if (_cursor.isNull(_cursorIndexOfRemindTime)) {
      _tmpRemindTime = null;
    } else {
      _tmpRemindTime = _cursor.getString(_cursorIndexOfRemindTime);
    }
    final String _tmpDoneTime;
    if (_cursor.isNull(_cursorIndexOfDoneTime)) {
      _tmpDoneTime = null;
    } else {
      _tmpDoneTime = _cursor.getString(_cursorIndexOfDoneTime);
    }
    final String _tmpArchivedTime;
    if (_cursor.isNull(_cursorIndexOfArchivedTime)) {
      _tmpArchivedTime = null;
    } else {
      _tmpArchivedTime = _cursor.getString(_cursorIndexOfArchivedTime);
    }
    final String _tmpCreateTime;
    if (_cursor.isNull(_cursorIndexOfCreateTime)) {
      _tmpCreateTime = null;
    } else {
      _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
    }
    final String _tmpUpdateTime;
    if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
      _tmpUpdateTime = null;
    } else {
      _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
    }
    final Long _tmpSv;
    if (_cursor.isNull(_cursorIndexOfSv)) {
      _tmpSv = null;
    } else {
      _tmpSv = _cursor.getLong(_cursorIndexOfSv);
    }
    // dataFlag and isDel are plain ints, matching how the adapters bind them.
    final int _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
    final int _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
    final Long _tmpId;
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getLong(_cursorIndexOfId);
    }
    // Constructor arguments follow the column order of the adapters' SQL, with id last.
    return new Task(_tmpTid,_tmpTitle,_tmpNote,_tmpPid,_tmpUid,_tmpCover,_tmpType,_tmpOrderId,_tmpState,_tmpPriority,_tmpArchived,_tmpIncludeTime,_tmpStartTime,_tmpEndTime,_tmpRemindTime,_tmpDoneTime,_tmpArchivedTime,_tmpCreateTime,_tmpUpdateTime,_tmpSv,_tmpDataFlag,_tmpIsDel,_tmpId);
  }
}
