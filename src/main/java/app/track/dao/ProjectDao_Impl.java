/*
 * Maps rows of the SQLite `Project` table to and from Project objects behind the ProjectDao
 * interface, using Room. Writes go through three entity adapters (insert-or-replace, delete by id,
 * update by id) and two cached statements for bulk column changes. Each write runs inside its own
 * beginTransaction/setTransactionSuccessful/endTransaction block, so an exception rolls that write
 * back. Reads acquire a pooled RoomSQLiteQuery and bind arguments in placeholder order, then open
 * a cursor through DBUtil. They look up column indexes once by name, rebuild each row with the
 * seventeen-argument Project constructor, and close the cursor and release the query in finally.
 * The only shared state is the database handle and the adapters built once in the constructor,
 * which every call reuses.
 */
package app.track.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.valdavo.timelist.db.entry.Project;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method checks assertNotSuspendingTransaction before touching the database, so each
 * one is a blocking call that must run off any coroutine context that carries a suspending Room
 * transaction the current thread doesn't hold.
 */
public final class ProjectDao_Impl implements ProjectDao {
  /**
   * Database that every adapter, shared statement and query in this class is bound to; all
   * transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Adapter whose statement is compiled lazily on first use and reused; it serves both the list
   * insert and the single insert that returns a row id.
   */
  private final EntityInsertionAdapter<Project> __insertionAdapterOfProject;

  /**
   * Deletes by `id` only, so every other field of the Project passed in is ignored when a row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<Project> __deletionAdapterOfProject;

  /**
   * Rewrites every column of the row whose `id` matches, including `id` itself, which is why its
   * bind method fills eighteen placeholders.
   */
  private final EntityDeletionOrUpdateAdapter<Project> __updateAdapterOfProject;

  /**
   * Cached statement for updateDataFlag; acquire hands out the one compiled copy when it is free,
   * and release must follow each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDataFlag;

  /**
   * Cached statement for updateUid, reused across calls in the same acquire/release pattern as the
   * dataFlag statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUid;

  /**
   * Only the adapter objects are built here; none of their SQL is compiled until an insert,
   * delete, update or acquire first asks for the statement.
   */
  public ProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that a row colliding with an existing one on a uniqueness
    // constraint, such as the primary key, has the old row deleted and the new one written, rather
    // than the insert failing.
    this.__insertionAdapterOfProject = new EntityInsertionAdapter<Project>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes below: name is 1, uid 2, type 3, desc 4, and so
        // on through id at 17. Adding or reordering a column means renumbering every bind in both
        // the insert and update adapters.
        return "INSERT OR REPLACE INTO `Project` (`name`,`uid`,`type`,`desc`,`orderId`,`archived`,`icon`,`cover`,`archivedTime`,`createTime`,`updateTime`,`sv`,`dataFlag`,`isDel`,`pid`,`parentId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Reference fields (the Strings plus the Long sv and id) are checked for null and bound as
      // SQL NULL when absent. The int fields type, orderId, archived, dataFlag and isDel are
      // always bound as numbers.
      @Override
      public void bind(SupportSQLiteStatement stmt, Project value) {
        // Binding NULL instead of calling bindString with null keeps the null case explicit; the
        // same guard repeats for every nullable field below.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        // type is a primitive int, so it is widened to long and bound with no null check. A
        // Project can never store NULL in this column through this adapter.
        stmt.bindLong(3, value.getType());
        if (value.getDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDesc());
        }
        stmt.bindLong(5, value.getOrderId());
        stmt.bindLong(6, value.getArchived());
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
        if (value.getCover() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCover());
        }
        if (value.getArchivedTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getArchivedTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdateTime());
        }
        // sv is a Long rather than an int, so unlike the other numeric columns it can be written
        // as NULL.
        if (value.getSv() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSv());
        }
        // dataFlag and isDel are primitives read from Project and are always written as numbers,
        // never NULL.
        stmt.bindLong(13, value.getDataFlag());
        stmt.bindLong(14, value.isDel());
        if (value.getPid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPid());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getParentId());
        }
        // A null id is bound as NULL in the id column; what SQLite then stores depends on how the
        // table declares id.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getId());
        }
      }
    };
    // Deletion matches on the id column alone; a Project whose id is null binds `id = NULL`, which
    // is never true in SQL, so nothing is deleted.
    this.__deletionAdapterOfProject = new EntityDeletionOrUpdateAdapter<Project>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Project` WHERE `id` = ?";
      }

      // Only placeholder 1 exists in the delete statement, so only the id is bound.
      @Override
      public void bind(SupportSQLiteStatement stmt, Project value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // UPDATE OR ABORT makes a constraint violation fail this statement and throw. The caller's
    // finally then ends the transaction without it being marked successful, so the whole batch
    // rolls back.
    this.__updateAdapterOfProject = new EntityDeletionOrUpdateAdapter<Project>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert's column order, so positions 1 to 17 match the insert
        // binds. Placeholder 18 is the WHERE key.
        return "UPDATE OR ABORT `Project` SET `name` = ?,`uid` = ?,`type` = ?,`desc` = ?,`orderId` = ?,`archived` = ?,`icon` = ?,`cover` = ?,`archivedTime` = ?,`createTime` = ?,`updateTime` = ?,`sv` = ?,`dataFlag` = ?,`isDel` = ?,`pid` = ?,`parentId` = ?,`id` = ? WHERE `id` = ?";
      }

      // Bound in the same order as the insert adapter for indexes 1 to 17, then once more for the
      // WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, Project value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        stmt.bindLong(3, value.getType());
        if (value.getDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDesc());
        }
        stmt.bindLong(5, value.getOrderId());
        stmt.bindLong(6, value.getArchived());
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
        if (value.getCover() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCover());
        }
        if (value.getArchivedTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getArchivedTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdateTime());
        }
        if (value.getSv() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSv());
        }
        stmt.bindLong(13, value.getDataFlag());
        stmt.bindLong(14, value.isDel());
        if (value.getPid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPid());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getParentId());
        }
        // Index 17 writes the id back into the SET list; because it equals the WHERE key, the row
        // keeps its own id.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getId());
        }
        // Index 18 selects the row to change. With a null id the condition `id = NULL` matches no
        // row, so the update silently affects zero rows.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getId());
        }
      }
    };
    // Changes dataFlag only on rows matching both uid and pid; binding order in updateDataFlag
    // must follow the placeholder order shown here.
    this.__preparedStmtOfUpdateDataFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update Project set dataFlag = ? where uid = ? and pid = ?";
        return _query;
      }
    };
    // Rewrites the uid on every row that currently carries the old uid, which can be many rows at
    // once.
    this.__preparedStmtOfUpdateUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update Project set uid = ? where uid = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so either every row is written or, if any insert
   * throws, none are.
   */
  @Override
  public void insertProjects(final List<Project> project) {
    // Fails fast if this thread inherited a suspending transaction's context without holding the
    // transaction, rather than blocking on it.
    __db.assertNotSuspendingTransaction();
    // Room transactions nest; when a caller already has one open, these rows only commit when that
    // outer transaction ends successfully.
    __db.beginTransaction();
    try {
      // Binds and executes the shared insert statement once per element of the list, in list
      // order.
      __insertionAdapterOfProject.insert(project);
      // Marking success only after every insert returns means an exception skips this line and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the inserts threw; it commits if the transaction was marked successful
      // and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Parameters arrive as (lastUid, newUid) but the SQL needs newUid first, so the binds below swap
   * them.
   */
  @Override
  public void updateUid(final String lastUid, final String newUid) {
    __db.assertNotSuspendingTransaction();
    // Takes the cached compiled statement; if another call is still holding it, a fresh statement
    // is compiled for this call instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUid.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the SET value, so the new uid goes here even though it is the second
    // parameter.
    if (newUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newUid);
    }
    _argIndex = 2;
    // Placeholder 2 is the WHERE value. A null lastUid binds `uid = NULL`, which matches no row,
    // so nothing changes.
    if (lastUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastUid);
    }
    // The statement is bound before the transaction begins; only the execution itself is inside
    // the transaction.
    __db.beginTransaction();
    try {
      // Rewrites all matching rows in one statement; the count of changed rows it returns is not
      // passed back to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally hands the statement back for reuse even after a failure; skipping it
      // would leave it marked in use, and later calls would compile new copies.
      __preparedStmtOfUpdateUid.release(_stmt);
    }
  }

  /**
   * Returns one page of a user's projects whose dataFlag differs from the given value, using
   * LIMIT/OFFSET paging.
   */
  @Override
  public List<Project> findPage(final String uid, final int dateFlag, final int pageSize,
      final int offset) {
    // Example: pageSize 20 and offset 40 skip the first 40 matching rows and return rows 41 to 60.
    // With no ORDER BY, which rows land on which page follows SQLite's scan order.
    final String _sql = "select * from Project where uid = ? and Project.dataFlag <> ? limit ? offset ?";
    // Takes a pooled query object sized for four arguments; it goes back to the pool in the
    // finally block.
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
    // Checked after binding but before the query runs, so a misuse fails before any cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as returned rather than a copied one, and the null
    // means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop; getColumnIndexOrThrow throws if a column
      // is missing, so a changed schema fails here instead of reading wrong data.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfArchivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      final int _cursorIndexOfDataFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the cursor's row count, so adding the rows never needs to grow it.
      final List<Project> _result = new ArrayList<Project>(_cursor.getCount());
      // Each pass reads one row into a new Project. An empty result skips the loop and returns an
      // empty list, never null.
      while(_cursor.moveToNext()) {
        final String _tmpName;
        // Nullable text columns are checked with isNull first so a database NULL becomes a Java
        // null instead of whatever getString would give.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpType;
        // Primitive int fields are read straight with getInt; a NULL stored here would come back
        // as 0 on Android's SQLite cursor.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpArchived;
        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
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
        // sv and id are boxed Longs, so a NULL stays null rather than turning into 0 as the int
        // columns would.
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
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // Constructor arguments follow the table's column order; the Project constructor must keep
        // this exact parameter order or fields will be swapped silently.
        _result.add(new Project(_tmpName,_tmpUid,_tmpType,_tmpDesc,_tmpOrderId,_tmpArchived,_tmpIcon,_tmpCover,_tmpArchivedTime,_tmpCreateTime,_tmpUpdateTime,_tmpSv,_tmpDataFlag,_tmpIsDel,_tmpPid,_tmpParentId,_tmpId));
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, on both the success
      // and exception paths.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Updates each Project by its id inside one transaction, so a failure on any element rolls back
   * the earlier ones.
   */
  @Override
  public void updateProjects(final List<Project> projects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per list element; elements whose id is null or matches no row are
      // passed over without error.
      __updateAdapterOfProject.handleMultiple(projects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets sv on every row whose pid is in the list; the IN list is built at call time because its
   * length varies.
   */
  @Override
  public void updateSvByPids(final List<String> pidList, final long sv) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update Project set sv = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" where pid in (");
    // A null list throws NullPointerException here, before any SQL is built.
    final int _inputSize = pidList.size();
    // Appends one comma-separated placeholder per pid; for three pids the SQL ends in `where pid
    // in (?,?,?)`. An empty list leaves the parentheses empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL differs with the list length, so it is compiled fresh on each call instead of using
    // a cached statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // sv fills placeholder 1; the pids then occupy 2 through size+1. For three pids the last is
    // bound at index 4.
    _stmt.bindLong(_argIndex, sv);
    _argIndex = 2;
    // A null pid binds NULL, and `pid in (NULL)` never matches, so that entry adds nothing to the
    // update.
    for (String _item : pidList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row matching both uid and pid, or null when none does. Any further matches
   * are ignored.
   */
  @Override
  public Project findByUidAndPid(final String uid, final String pid) {
    // Either argument being null binds `= NULL`, which matches nothing, so the method then returns
    // null.
    final String _sql = "select * from Project where uid = ? and pid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfArchivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      final int _cursorIndexOfDataFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Project _result;
      // Only the first row is read; moveToFirst returning false on an empty cursor leads to the
      // null result below.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpArchived;
        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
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
        final int _tmpDataFlag;
        _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
        final int _tmpIsDel;
        _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result = new Project(_tmpName,_tmpUid,_tmpType,_tmpDesc,_tmpOrderId,_tmpArchived,_tmpIcon,_tmpCover,_tmpArchivedTime,_tmpCreateTime,_tmpUpdateTime,_tmpSv,_tmpDataFlag,_tmpIsDel,_tmpPid,_tmpParentId,_tmpId);
      } else {
        // No match is reported as null rather than as an exception, so callers must null-check.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts a user's rows with the given isDel value.
   */
  @Override
  public long countByUidAndDel(final String uid, final int del) {
    // count(id) skips rows whose id is NULL, unlike count(*) in countByUid below.
    final String _sql = "select count(id) from Project where uid = ? and isDel = ?";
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
      // An aggregate without GROUP BY always yields one row, so this branch is the one normally
      // taken, and a count of zero comes back as 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // Fallback kept for a cursor with no rows at all; the caller then sees 0, the same as an
        // empty count.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a single project by id plus isDel; a row whose isDel differs is treated as absent and
   * null comes back.
   */
  @Override
  public Project findById(final String pageId, final int isDel) {
    // The trailing semicolon is part of the SQL text and does not change what the query selects.
    final String _sql = "select * from Project where id = ? and isDel = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The id arrives as a String and is bound as text; a null pageId matches no row.
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isDel);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfArchivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      final int _cursorIndexOfDataFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Project _result;
      // At most one row is turned into a Project; any others the cursor holds are not read.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpArchived;
        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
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
        final int _tmpDataFlag;
        _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
        final int _tmpIsDel;
        _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result = new Project(_tmpName,_tmpUid,_tmpType,_tmpDesc,_tmpOrderId,_tmpArchived,_tmpIcon,_tmpCover,_tmpArchivedTime,_tmpCreateTime,_tmpUpdateTime,_tmpSv,_tmpDataFlag,_tmpIsDel,_tmpPid,_tmpParentId,_tmpId);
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
   * Returns the largest orderId among a user's rows with the given isDel value.
   */
  @Override
  public long findMaxOrderId(final String uid, final int isDel) {
    // With no matching rows MAX returns a single NULL row rather than no row, so the result still
    // comes from the first branch below.
    final String _sql = "select max(orderId) from Project where uid = ? and  isDel = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isDel);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // getLong reads a NULL aggregate as 0 on Android's SQLite cursor, so "no rows" and
        // "largest orderId is 0" both give 0.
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
   * Deletes the row with this project's id inside its own transaction.
   */
  @Override
  public void deleteProject(final Project project) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the id and runs the delete once; the affected-row count it returns is not passed on.
      __deletionAdapterOfProject.handle(project);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a user's projects whose pid is in the list, newest createTime first.
   */
  @Override
  public List<Project> findByUidAndPids(final String uid, final List<String> pidList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Project where uid=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and pid in (");
    // A null pidList throws here; an empty one produces empty IN parentheses in the SQL.
    final int _inputSize = pidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // createTime is read and written as a String, so this descending order is textual. It only
    // matches time order when every value has the same fixed-width format.
    _stringBuilder.append(") order by createTime desc");
    final String _sql = _stringBuilder.toString();
    // One slot for uid plus one per pid; two pids need three arguments, bound at 1, 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The pids start right after the uid. A null entry binds NULL and matches no row.
    _argIndex = 2;
    for (String _item : pidList) {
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
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfArchivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      final int _cursorIndexOfDataFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Project> _result = new ArrayList<Project>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpArchived;
        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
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
        final int _tmpDataFlag;
        _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
        final int _tmpIsDel;
        _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.add(new Project(_tmpName,_tmpUid,_tmpType,_tmpDesc,_tmpOrderId,_tmpArchived,_tmpIcon,_tmpCover,_tmpArchivedTime,_tmpCreateTime,_tmpUpdateTime,_tmpSv,_tmpDataFlag,_tmpIsDel,_tmpPid,_tmpParentId,_tmpId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every project whose id is in the list and whose isDel equals the given value; ids with
   * no such row are left out.
   */
  @Override
  public List<Project> findByIds(final List<String> pageId, final int isDel) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Project where id in (");
    final int _inputSize = pageId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and  isDel = ");
    _stringBuilder.append("?");
    _stringBuilder.append(";");
    final String _sql = _stringBuilder.toString();
    // Here the list comes first in the SQL, so for three ids the isDel value takes index 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound as text at indexes 1 to size; a null id binds NULL and matches nothing.
    for (String _item : pageId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Recomputes isDel's index from the list size rather than trusting the loop counter, though
    // both end at the same value.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, isDel);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfArchivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      final int _cursorIndexOfDataFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Project> _result = new ArrayList<Project>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpArchived;
        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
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
        final int _tmpDataFlag;
        _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
        final int _tmpIsDel;
        _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.add(new Project(_tmpName,_tmpUid,_tmpType,_tmpDesc,_tmpOrderId,_tmpArchived,_tmpIcon,_tmpCover,_tmpArchivedTime,_tmpCreateTime,_tmpUpdateTime,_tmpSv,_tmpDataFlag,_tmpIsDel,_tmpPid,_tmpParentId,_tmpId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a page of a user's projects filtered by archived and isDel, most recently archived
   * first.
   */
  @Override
  public List<Project> findArchivedPage(final String uid, final int archived, final int isDel,
      final int limit, final int offset) {
    // Example: limit 10 with offset 20 returns the third page of ten. Ordering compares
    // archivedTime as text, and SQLite sorts NULL values last in descending order.
    final String _sql = "select * from Project where uid=? and archived = ? and  isDel = ? order by archivedTime desc limit ? offset ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, archived);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isDel);
    _argIndex = 4;
    // limit fills placeholder 4 and offset placeholder 5, matching the order of LIMIT and OFFSET
    // in the SQL.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfArchivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      final int _cursorIndexOfDataFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized from the cursor count, which is at most limit rows.
      final List<Project> _result = new ArrayList<Project>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpArchived;
        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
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
        final int _tmpDataFlag;
        _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
        final int _tmpIsDel;
        _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.add(new Project(_tmpName,_tmpUid,_tmpType,_tmpDesc,_tmpOrderId,_tmpArchived,_tmpIcon,_tmpCover,_tmpArchivedTime,_tmpCreateTime,_tmpUpdateTime,_tmpSv,_tmpDataFlag,_tmpIsDel,_tmpPid,_tmpParentId,_tmpId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all of a user's projects for one archived/isDel combination, highest orderId first,
   * with no paging.
   */
  @Override
  public List<Project> findByUidAndArchived(final String uid, final int archived, final int isDel) {
    // Ties on orderId come back in SQLite's scan order, since nothing else is sorted on.
    final String _sql = "select * from Project where uid = ? and archived =? and isDel = ? order by orderId desc;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, archived);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isDel);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfArchivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      final int _cursorIndexOfDataFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Project> _result = new ArrayList<Project>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpArchived;
        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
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
        final int _tmpDataFlag;
        _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
        final int _tmpIsDel;
        _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.add(new Project(_tmpName,_tmpUid,_tmpType,_tmpDesc,_tmpOrderId,_tmpArchived,_tmpIcon,_tmpCover,_tmpArchivedTime,_tmpCreateTime,_tmpUpdateTime,_tmpSv,_tmpDataFlag,_tmpIsDel,_tmpPid,_tmpParentId,_tmpId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the user's project with the highest orderId regardless of archived or isDel, or null
   * when the user has no rows.
   */
  @Override
  public Project findLatestByUid(final String uid) {
    // LIMIT 1 leaves at most one row; with several rows tied on the top orderId, which one is
    // returned follows SQLite's scan order.
    final String _sql = "select * from Project where uid = ? order by orderId desc limit 1";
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
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfArchivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
      final int _cursorIndexOfDataFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFlag");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Project _result;
      // The query returns at most one row, so reading only the first row loses nothing.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpArchived;
        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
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
        final int _tmpDataFlag;
        _tmpDataFlag = _cursor.getInt(_cursorIndexOfDataFlag);
        final int _tmpIsDel;
        _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result = new Project(_tmpName,_tmpUid,_tmpType,_tmpDesc,_tmpOrderId,_tmpArchived,_tmpIcon,_tmpCover,_tmpArchivedTime,_tmpCreateTime,_tmpUpdateTime,_tmpSv,_tmpDataFlag,_tmpIsDel,_tmpPid,_tmpParentId,_tmpId);
      } else {
        // A user with no projects, or a null uid, ends here and gets null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every row for the user, deleted or not; compare countByUidAndDel, which filters on
   * isDel.
   */
  @Override
  public long countByUid(final String uid) {
    // count(*) includes rows whose id is NULL, unlike count(id) in countByUidAndDel.
    final String _sql = "select count(*) from Project where uid = ?";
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
      // The aggregate always gives one row, so a user with no rows returns 0 from this branch.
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
   * Single-object form of updateProjects; the row to change is found by the project's id.
   */
  @Override
  public void updateProject(final Project project) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that matches no row makes this a no-op rather than an error.
      __updateAdapterOfProject.handle(project);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one project and returns the new row id from the insert adapter.
   */
  @Override
  public long insertProject(final Project project) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Captured before the transaction ends; the returned id belongs to a row that is committed
      // only once endTransaction runs in finally.
      final long _result = __insertionAdapterOfProject.insertAndReturnId(project);
      __db.setTransactionSuccessful();
      // The return value is computed here, but finally still runs endTransaction before the caller
      // receives it.
      return _result;
    } finally {
      // An exception during the insert skips setTransactionSuccessful, so the row is rolled back
      // and no id is returned.
      __db.endTransaction();
    }
  }

  /**
   * Sets dataFlag on rows matching both uid and pid; either being null binds `= NULL`, so no row
   * changes.
   */
  @Override
  public void updateDataFlag(final String uid, final String pid, final int dataFlag) {
    __db.assertNotSuspendingTransaction();
    // Shares the acquire/release pattern of updateUid, with its own cached statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDataFlag.acquire();
    int _argIndex = 1;
    // dataFlag goes first because it fills the SET placeholder, ahead of the two WHERE values.
    _stmt.bindLong(_argIndex, dataFlag);
    _argIndex = 2;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    _argIndex = 3;
    if (pid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pid);
    }
    // Only the execution runs inside the transaction, after all three arguments are bound.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement for reuse; kept in finally so a failed update still frees it.
      __preparedStmtOfUpdateDataFlag.release(_stmt);
    }
  }

  /**
   * No type converters are listed: every Project column maps straight to a String, int or Long
   * that the binds and cursor reads handle directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
