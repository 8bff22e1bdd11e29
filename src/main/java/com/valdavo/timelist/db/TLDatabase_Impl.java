/*
 * Builds and checks the on-disk SQLite schema behind TLDatabase through Room's open helper, and
 * hands out one lazily created DAO per DAO interface. createOpenHelper wraps a delegate whose
 * callbacks Room invokes at the right moments: createAllTables for a new file, dropAllTables on
 * destructive migration, onValidateSchema after opening or migrating, and onOpen once the
 * connection is ready. Validation compares each of the nine tables with an expected TableInfo and
 * stops at the first mismatch. onOpen stores the live database and starts the invalidation
 * tracker, which createInvalidationTracker builds over the same nine table names. clearAllTables
 * empties every table in one transaction, then checkpoints and vacuums.
 */
package com.valdavo.timelist.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.track.dao.AppDao;
import app.track.dao.AppDaoImpl;
import app.track.dao.ZalmeDorDao;
import app.track.dao.ZalmeDorDaoImpl;
import app.track.dao.ProjectDao;
import app.track.dao.ProjectDao_Impl;
import app.track.dao.SubTaskDao;
import app.track.dao.SubTaskDaoImpl;
import app.track.dao.TagDao;
import app.track.dao.TagDaoImpl;
import app.track.dao.TaskDao;
import app.track.dao.TaskDaoImpl;
import app.track.dao.TaskTagDao;
import app.track.dao.TaskTagDaoImpl;
import app.track.dao.TrackEntryDao;
import app.track.dao.TrackEntryDaoImpl;
import app.track.dao.TrackTimeRecordDao;
import app.track.dao.TrackTimeRecordDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete TLDatabase whose DAO fields start null and are filled on first request; warnings for
 * unchecked operations and deprecated API use are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TLDatabase_Impl extends TLDatabase {
  // Cached TaskDao, written only inside synchronized(this) in getTaskDao. volatile lets the
  // unsynchronized null check in the getter see a fully constructed instance. The same pattern
  // holds for every DAO field below.
  private volatile TaskDao _taskDao;

  // Cached by getSubTaskDao; null until its first call.
  private volatile SubTaskDao _subTaskDao;

  // Cached by getZalmeDorDao; null until its first call.
  private volatile ZalmeDorDao _zalmeDorDao;

  // Cached by getTagDao; null until its first call.
  private volatile TagDao _tagDao;

  // Cached by getTaskTagDao; null until its first call.
  private volatile TaskTagDao _taskTagDao;

  // Cached by getProjectDao, which builds a ProjectDao_Impl.
  private volatile ProjectDao _projectDao;

  // Cached by getAppDao; null until its first call.
  private volatile AppDao _appDao;

  // Cached by getTrackTimeRecordDao; null until its first call.
  private volatile TrackTimeRecordDao _trackTimeRecordDao;

  // Cached by getTrackEntryDao; null until its first call.
  private volatile TrackEntryDao _trackEntryDao;

  // Opens no file itself. It pairs a schema delegate with the two hash strings in a
  // RoomOpenHelper, then asks the configured factory for the SupportSQLiteOpenHelper that runs the
  // delegate's callbacks when the database is first opened.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 4 is the schema version. When the file on disk has a different version, Room applies
    // migrations from the configuration or, if destructive fallback is allowed, calls
    // dropAllTables followed by createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs for a new database file and after a destructive drop. Each column list and index here
      // must agree exactly with onValidateSchema, or the next open fails validation.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting with a null id takes a fresh rowid
        // that SQLite never reuses, even after deletes. Every NOT NULL column, such as pid or
        // state, must be supplied on insert, or SQLite raises a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`tid` TEXT NOT NULL, `title` TEXT NOT NULL, `note` TEXT, `pid` TEXT NOT NULL, `uid` TEXT NOT NULL, `cover` TEXT, `type` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `state` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `includeTime` INTEGER, `startTime` TEXT, `endTime` TEXT, `remindTime` TEXT, `doneTime` TEXT, `archivedTime` TEXT, `createTime` TEXT, `updateTime` TEXT, `sv` INTEGER, `dataFlag` INTEGER NOT NULL, `isDel` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Rows may share a tid only if their uid differs: inserting tid "a" with uid "u1" twice
        // hits the unique index, while "a"/"u1" and "a"/"u2" can coexist.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Task_tid_uid` ON `Task` (`tid`, `uid`)");
        // SubTask has no index, so nothing here stops duplicate tid values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SubTask` (`tid` TEXT NOT NULL, `pTid` TEXT, `title` TEXT NOT NULL, `uid` TEXT NOT NULL, `date` TEXT NOT NULL, `orderId` INTEGER, `state` INTEGER NOT NULL, `sv` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT. A null id still gets a new
        // rowid, normally the current maximum plus one, so the id of a deleted top row can be
        // handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Project` (`name` TEXT NOT NULL, `uid` TEXT NOT NULL, `type` INTEGER NOT NULL, `desc` TEXT, `orderId` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `icon` TEXT, `cover` TEXT, `archivedTime` TEXT, `createTime` TEXT, `updateTime` TEXT, `sv` INTEGER, `dataFlag` INTEGER NOT NULL, `isDel` INTEGER NOT NULL, `pid` TEXT, `parentId` TEXT, `id` INTEGER, PRIMARY KEY(`id`))");
        // pid is nullable and SQLite treats NULLs as distinct in unique indexes, so several rows
        // with a null pid and the same uid all pass this index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Project_pid_uid` ON `Project` (`pid`, `uid`)");
        // The key is a TEXT id declared NOT NULL, so the caller must supply it; SQLite never
        // generates one for this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`name` TEXT NOT NULL, `color` TEXT NOT NULL, `uid` TEXT NOT NULL, `updateTime` TEXT, `createTime` TEXT, `sv` INTEGER, `dataFlag` INTEGER NOT NULL, `isDel` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Link rows between tid and tagId, each with its own autoincrement id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaskTag` (`tid` TEXT NOT NULL, `uid` TEXT NOT NULL, `tagId` TEXT NOT NULL, `sv` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // A given tagId can be attached to a given tid at most once, whatever the uid; uid is not
        // part of this index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TaskTag_tid_tagId` ON `TaskTag` (`tid`, `tagId`)");
        // Column names here use snake_case, and every column except id is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Remind` (`tid` TEXT NOT NULL, `uid` TEXT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `date` INTEGER NOT NULL, `remind_mode` INTEGER NOT NULL, `remind_time` INTEGER NOT NULL, `remind_times` INTEGER NOT NULL, `remind_end_time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Every column, including trackId and id, is nullable. id has no AUTOINCREMENT, so it
        // behaves like Project.id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TrackTimeRecord` (`trackId` TEXT, `uid` TEXT, `tid` TEXT, `duration` INTEGER, `startTime` TEXT, `stopTime` TEXT, `updateTime` TEXT, `createTime` TEXT, `status` INTEGER, `trackType` INTEGER, `dataFlag` INTEGER, `isDel` INTEGER, `sv` INTEGER, `id` INTEGER, PRIMARY KEY(`id`))");
        // trackId is unique but nullable, so any number of rows with a null trackId may exist,
        // while two rows with the same non-null trackId cannot.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TrackTimeRecord_trackId` ON `TrackTimeRecord` (`trackId`)");
        // Every column is nullable; id autoincrements.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TrackEntry` (`title` TEXT, `uid` TEXT, `pid` TEXT, `tid` TEXT, `type` TEXT, `updateTime` TEXT, `createTime` TEXT, `isDel` INTEGER, `sv` INTEGER, `dataFlag` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Same rule as the TrackTimeRecord index: one row per non-null tid, with no limit on rows
        // whose tid is null.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TrackEntry_tid` ON `TrackEntry` (`tid`)");
        // Here sv is TEXT, and date and createTime are INTEGER, while Task and Project keep
        // createTime as TEXT; the validator below expects exactly these types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ZalmeDor` (`cdId` TEXT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT, `date` INTEGER NOT NULL, `uid` TEXT NOT NULL, `pid` TEXT NOT NULL, `createTime` INTEGER, `sv` TEXT, `svTimestamp` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Room's bookkeeping table, holding the schema identity hash that is checked on later
        // opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 with INSERT OR REPLACE keeps a single row. The stored hash must equal the
        // first hash passed to RoomOpenHelper, or Room rejects the file on its next open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '297b2cf15b6a20a4d457d0ec4544788d')");
      }

      // Drops the nine schema tables but not room_master_table, then lets registered callbacks
      // react to the destructive migration before the tables are recreated.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Task`");
        db.execSQL("DROP TABLE IF EXISTS `SubTask`");
        db.execSQL("DROP TABLE IF EXISTS `Project`");
        db.execSQL("DROP TABLE IF EXISTS `Tag`");
        db.execSQL("DROP TABLE IF EXISTS `TaskTag`");
        db.execSQL("DROP TABLE IF EXISTS `Remind`");
        db.execSQL("DROP TABLE IF EXISTS `TrackTimeRecord`");
        db.execSQL("DROP TABLE IF EXISTS `TrackEntry`");
        db.execSQL("DROP TABLE IF EXISTS `ZalmeDor`");
        // mCallbacks can be null when no callbacks were registered, so it is checked before
        // looping. The loop reads the size once and indexes into the list instead of creating an
        // iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a brand-new file; it only forwards the event to registered
      // callbacks.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      // Runs on each open, after migration and validation have passed.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The live connection is stored before the tracker is set up and before user callbacks
        // run, so both see a usable database.
        mDatabase = db;
        // Installs Room's change tracking on this connection, so observers are notified of writes
        // to the tables named in createInvalidationTracker.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // Before any migration step, removes the sync triggers Room installs for FTS tables, so
      // migrations run without them.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to do after migrating; validation follows separately.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // For each table it builds the expected TableInfo, reads the actual one from the open
      // database, and returns a failed result with an Expected/Found message at the first
      // difference. Room then refuses to open. Column arguments are name, SQL type, notNull,
      // primary-key position (0 when not part of the key), default value, and the created-from
      // marker.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Initial capacity 23 equals the number of Task columns.
        final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(23);
        _columnsTask.put("tid", new TableInfo.Column("tid", "TEXT", true, 0, null, 1));
        _columnsTask.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTask.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsTask.put("pid", new TableInfo.Column("pid", "TEXT", true, 0, null, 1));
        _columnsTask.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        _columnsTask.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsTask.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsTask.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, 1));
        _columnsTask.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsTask.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        _columnsTask.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, 1));
        _columnsTask.put("includeTime", new TableInfo.Column("includeTime", "INTEGER", false, 0, null, 1));
        _columnsTask.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
        _columnsTask.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
        _columnsTask.put("remindTime", new TableInfo.Column("remindTime", "TEXT", false, 0, null, 1));
        _columnsTask.put("doneTime", new TableInfo.Column("doneTime", "TEXT", false, 0, null, 1));
        _columnsTask.put("archivedTime", new TableInfo.Column("archivedTime", "TEXT", false, 0, null, 1));
        _columnsTask.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsTask.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsTask.put("sv", new TableInfo.Column("sv", "INTEGER", false, 0, null, 1));
        _columnsTask.put("dataFlag", new TableInfo.Column("dataFlag", "INTEGER", true, 0, null, 1));
        _columnsTask.put("isDel", new TableInfo.Column("isDel", "INTEGER", true, 0, null, 1));
        // notNull is false even though this is the key: SQLite's table_info reports an INTEGER
        // PRIMARY KEY column as nullable, and the comparison must match that.
        _columnsTask.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        // An empty foreign-key set means any foreign key present in the real table makes the
        // comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTask = new HashSet<TableInfo.Index>(1);
        // The expected index must be unique and cover tid then uid, in that order, under this
        // exact name.
        _indicesTask.add(new TableInfo.Index("index_Task_tid_uid", true, Arrays.asList("tid", "uid")));
        final TableInfo _infoTask = new TableInfo("Task", _columnsTask, _foreignKeysTask, _indicesTask);
        // Reads columns, foreign keys and indices from the database. A missing table yields empty
        // info, which fails the comparison below.
        final TableInfo _existingTask = TableInfo.read(db, "Task");
        // equals compares table name, columns, foreign keys and indices.
        if (!_infoTask.equals(_existingTask)) {
          // The message prints both descriptions, so a schema drift shows the exact column or
          // index that differs.
          return new RoomOpenHelper.ValidationResult(false, "Task(com.valdavo.timelist.db.entry.Task).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        // Nine SubTask columns and no indices.
        final HashMap<String, TableInfo.Column> _columnsSubTask = new HashMap<String, TableInfo.Column>(9);
        _columnsSubTask.put("tid", new TableInfo.Column("tid", "TEXT", true, 0, null, 1));
        _columnsSubTask.put("pTid", new TableInfo.Column("pTid", "TEXT", false, 0, null, 1));
        _columnsSubTask.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSubTask.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        _columnsSubTask.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsSubTask.put("orderId", new TableInfo.Column("orderId", "INTEGER", false, 0, null, 1));
        _columnsSubTask.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsSubTask.put("sv", new TableInfo.Column("sv", "INTEGER", false, 0, null, 1));
        _columnsSubTask.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubTask = new TableInfo("SubTask", _columnsSubTask, _foreignKeysSubTask, _indicesSubTask);
        final TableInfo _existingSubTask = TableInfo.read(db, "SubTask");
        if (!_infoSubTask.equals(_existingSubTask)) {
          return new RoomOpenHelper.ValidationResult(false, "SubTask(com.valdavo.timelist.db.entry.SubTask).\n"
                  + " Expected:\n" + _infoSubTask + "\n"
                  + " Found:\n" + _existingSubTask);
        }
        // Seventeen Project columns; pid and parentId are nullable, unlike in Task.
        final HashMap<String, TableInfo.Column> _columnsProject = new HashMap<String, TableInfo.Column>(17);
        _columnsProject.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProject.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        _columnsProject.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsProject.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsProject.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, 1));
        _columnsProject.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, 1));
        _columnsProject.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsProject.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsProject.put("archivedTime", new TableInfo.Column("archivedTime", "TEXT", false, 0, null, 1));
        _columnsProject.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsProject.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsProject.put("sv", new TableInfo.Column("sv", "INTEGER", false, 0, null, 1));
        _columnsProject.put("dataFlag", new TableInfo.Column("dataFlag", "INTEGER", true, 0, null, 1));
        _columnsProject.put("isDel", new TableInfo.Column("isDel", "INTEGER", true, 0, null, 1));
        _columnsProject.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, 1));
        _columnsProject.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        // Same nullable report as Task.id, since this is also an INTEGER primary key.
        _columnsProject.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProject = new HashSet<TableInfo.Index>(1);
        _indicesProject.add(new TableInfo.Index("index_Project_pid_uid", true, Arrays.asList("pid", "uid")));
        final TableInfo _infoProject = new TableInfo("Project", _columnsProject, _foreignKeysProject, _indicesProject);
        final TableInfo _existingProject = TableInfo.read(db, "Project");
        if (!_infoProject.equals(_existingProject)) {
          return new RoomOpenHelper.ValidationResult(false, "Project(com.valdavo.timelist.db.entry.Project).\n"
                  + " Expected:\n" + _infoProject + "\n"
                  + " Found:\n" + _existingProject);
        }
        // Tag has nine columns and no secondary index.
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(9);
        _columnsTag.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTag.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        _columnsTag.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        _columnsTag.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsTag.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsTag.put("sv", new TableInfo.Column("sv", "INTEGER", false, 0, null, 1));
        _columnsTag.put("dataFlag", new TableInfo.Column("dataFlag", "INTEGER", true, 0, null, 1));
        _columnsTag.put("isDel", new TableInfo.Column("isDel", "INTEGER", true, 0, null, 1));
        // Unlike the INTEGER keys, this TEXT key is expected with notNull true, matching the
        // explicit NOT NULL in its CREATE statement.
        _columnsTag.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTag = new TableInfo("Tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(db, "Tag");
        if (!_infoTag.equals(_existingTag)) {
          return new RoomOpenHelper.ValidationResult(false, "Tag(com.valdavo.timelist.db.entry.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        // Five TaskTag columns, checked against one unique index on tid and tagId.
        final HashMap<String, TableInfo.Column> _columnsTaskTag = new HashMap<String, TableInfo.Column>(5);
        _columnsTaskTag.put("tid", new TableInfo.Column("tid", "TEXT", true, 0, null, 1));
        _columnsTaskTag.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        _columnsTaskTag.put("tagId", new TableInfo.Column("tagId", "TEXT", true, 0, null, 1));
        _columnsTaskTag.put("sv", new TableInfo.Column("sv", "INTEGER", false, 0, null, 1));
        _columnsTaskTag.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskTag = new HashSet<TableInfo.Index>(1);
        _indicesTaskTag.add(new TableInfo.Index("index_TaskTag_tid_tagId", true, Arrays.asList("tid", "tagId")));
        final TableInfo _infoTaskTag = new TableInfo("TaskTag", _columnsTaskTag, _foreignKeysTaskTag, _indicesTaskTag);
        final TableInfo _existingTaskTag = TableInfo.read(db, "TaskTag");
        if (!_infoTaskTag.equals(_existingTaskTag)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskTag(com.valdavo.timelist.db.entry.TaskTag).\n"
                  + " Expected:\n" + _infoTaskTag + "\n"
                  + " Found:\n" + _existingTaskTag);
        }
        // Ten Remind columns; every one except id must be NOT NULL in the real table.
        final HashMap<String, TableInfo.Column> _columnsRemind = new HashMap<String, TableInfo.Column>(10);
        _columnsRemind.put("tid", new TableInfo.Column("tid", "TEXT", true, 0, null, 1));
        _columnsRemind.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        _columnsRemind.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsRemind.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
        _columnsRemind.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsRemind.put("remind_mode", new TableInfo.Column("remind_mode", "INTEGER", true, 0, null, 1));
        _columnsRemind.put("remind_time", new TableInfo.Column("remind_time", "INTEGER", true, 0, null, 1));
        _columnsRemind.put("remind_times", new TableInfo.Column("remind_times", "INTEGER", true, 0, null, 1));
        _columnsRemind.put("remind_end_time", new TableInfo.Column("remind_end_time", "INTEGER", true, 0, null, 1));
        _columnsRemind.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemind = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemind = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemind = new TableInfo("Remind", _columnsRemind, _foreignKeysRemind, _indicesRemind);
        final TableInfo _existingRemind = TableInfo.read(db, "Remind");
        if (!_infoRemind.equals(_existingRemind)) {
          return new RoomOpenHelper.ValidationResult(false, "Remind(com.valdavo.timelist.db.entry.Remind).\n"
                  + " Expected:\n" + _infoRemind + "\n"
                  + " Found:\n" + _existingRemind);
        }
        // All fourteen TrackTimeRecord columns are expected nullable, trackId included, although
        // it backs a unique index.
        final HashMap<String, TableInfo.Column> _columnsTrackTimeRecord = new HashMap<String, TableInfo.Column>(14);
        _columnsTrackTimeRecord.put("trackId", new TableInfo.Column("trackId", "TEXT", false, 0, null, 1));
        _columnsTrackTimeRecord.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        _columnsTrackTimeRecord.put("tid", new TableInfo.Column("tid", "TEXT", false, 0, null, 1));
        _columnsTrackTimeRecord.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        _columnsTrackTimeRecord.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
        _columnsTrackTimeRecord.put("stopTime", new TableInfo.Column("stopTime", "TEXT", false, 0, null, 1));
        _columnsTrackTimeRecord.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsTrackTimeRecord.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsTrackTimeRecord.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsTrackTimeRecord.put("trackType", new TableInfo.Column("trackType", "INTEGER", false, 0, null, 1));
        _columnsTrackTimeRecord.put("dataFlag", new TableInfo.Column("dataFlag", "INTEGER", false, 0, null, 1));
        _columnsTrackTimeRecord.put("isDel", new TableInfo.Column("isDel", "INTEGER", false, 0, null, 1));
        _columnsTrackTimeRecord.put("sv", new TableInfo.Column("sv", "INTEGER", false, 0, null, 1));
        _columnsTrackTimeRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackTimeRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackTimeRecord = new HashSet<TableInfo.Index>(1);
        _indicesTrackTimeRecord.add(new TableInfo.Index("index_TrackTimeRecord_trackId", true, Arrays.asList("trackId")));
        final TableInfo _infoTrackTimeRecord = new TableInfo("TrackTimeRecord", _columnsTrackTimeRecord, _foreignKeysTrackTimeRecord, _indicesTrackTimeRecord);
        final TableInfo _existingTrackTimeRecord = TableInfo.read(db, "TrackTimeRecord");
        if (!_infoTrackTimeRecord.equals(_existingTrackTimeRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "TrackTimeRecord(com.valdavo.timelist.db.entry.TrackTimeRecord).\n"
                  + " Expected:\n" + _infoTrackTimeRecord + "\n"
                  + " Found:\n" + _existingTrackTimeRecord);
        }
        // Eleven TrackEntry columns, all expected nullable, with one unique index on tid.
        final HashMap<String, TableInfo.Column> _columnsTrackEntry = new HashMap<String, TableInfo.Column>(11);
        _columnsTrackEntry.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTrackEntry.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        _columnsTrackEntry.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, 1));
        _columnsTrackEntry.put("tid", new TableInfo.Column("tid", "TEXT", false, 0, null, 1));
        _columnsTrackEntry.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsTrackEntry.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsTrackEntry.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsTrackEntry.put("isDel", new TableInfo.Column("isDel", "INTEGER", false, 0, null, 1));
        _columnsTrackEntry.put("sv", new TableInfo.Column("sv", "INTEGER", false, 0, null, 1));
        _columnsTrackEntry.put("dataFlag", new TableInfo.Column("dataFlag", "INTEGER", false, 0, null, 1));
        _columnsTrackEntry.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackEntry = new HashSet<TableInfo.Index>(1);
        _indicesTrackEntry.add(new TableInfo.Index("index_TrackEntry_tid", true, Arrays.asList("tid")));
        final TableInfo _infoTrackEntry = new TableInfo("TrackEntry", _columnsTrackEntry, _foreignKeysTrackEntry, _indicesTrackEntry);
        final TableInfo _existingTrackEntry = TableInfo.read(db, "TrackEntry");
        if (!_infoTrackEntry.equals(_existingTrackEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "TrackEntry(com.valdavo.timelist.db.entry.TrackEntry).\n"
                  + " Expected:\n" + _infoTrackEntry + "\n"
                  + " Found:\n" + _existingTrackEntry);
        }
        // Ten ZalmeDor columns and no indices.
        final HashMap<String, TableInfo.Column> _columnsZalmeDor = new HashMap<String, TableInfo.Column>(10);
        _columnsZalmeDor.put("cdId", new TableInfo.Column("cdId", "TEXT", true, 0, null, 1));
        _columnsZalmeDor.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsZalmeDor.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsZalmeDor.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsZalmeDor.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        _columnsZalmeDor.put("pid", new TableInfo.Column("pid", "TEXT", true, 0, null, 1));
        _columnsZalmeDor.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
        // Declared TEXT to match the `sv` column of ZalmeDor. Changing one side alone breaks
        // validation.
        _columnsZalmeDor.put("sv", new TableInfo.Column("sv", "TEXT", false, 0, null, 1));
        _columnsZalmeDor.put("svTimestamp", new TableInfo.Column("svTimestamp", "INTEGER", false, 0, null, 1));
        _columnsZalmeDor.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZalmeDor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZalmeDor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZalmeDor = new TableInfo("ZalmeDor", _columnsZalmeDor, _foreignKeysZalmeDor, _indicesZalmeDor);
        final TableInfo _existingZalmeDor = TableInfo.read(db, "ZalmeDor");
        if (!_infoZalmeDor.equals(_existingZalmeDor)) {
          return new RoomOpenHelper.ValidationResult(false, "ZalmeDor(com.valdavo.timelist.db.entry.ZalmeDor).\n"
                  + " Expected:\n" + _infoZalmeDor + "\n"
                  + " Found:\n" + _existingZalmeDor);
        }
        // Reached only when all nine tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "297b2cf15b6a20a4d457d0ec4544788d", "e30444953e287d1ae68fec6f6c37114d");
    // Combines the application context, the database name and the RoomOpenHelper callback. The
    // factory from the configuration decides how the SQLite helper is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables and no views are registered, so the tracker watches exactly the nine named
  // tables. A new table must be added to this list, or observers of it are never notified.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Task","SubTask","Project","Tag","TaskTag","Remind","TrackTimeRecord","TrackEntry","ZalmeDor");
  }

  // Deletes every row from the nine tables but leaves the schema and room_master_table in place.
  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase ___db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction, and the finally block always ends it, even when a
      // delete throws.
      super.beginTransaction();
      // No foreign keys are declared, so the order of these deletes does not matter.
      ___db.execSQL("DELETE FROM `Task`");
      ___db.execSQL("DELETE FROM `SubTask`");
      ___db.execSQL("DELETE FROM `Project`");
      ___db.execSQL("DELETE FROM `Tag`");
      ___db.execSQL("DELETE FROM `TaskTag`");
      ___db.execSQL("DELETE FROM `Remind`");
      ___db.execSQL("DELETE FROM `TrackTimeRecord`");
      ___db.execSQL("DELETE FROM `TrackEntry`");
      ___db.execSQL("DELETE FROM `ZalmeDor`");
      // Without this mark, endTransaction rolls back every delete made so far.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log back into the main file; the returned cursor
      // is closed immediately.
      ___db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection, for example when clearAllTables is called from inside a
      // transaction.
      if (!___db.inTransaction()) {
        ___db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation declares. Room checks
  // this map against the converters supplied to the database builder.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry pairs a DAO interface with the static converter list of its own implementation
    // class.
    _typeConvertersMap.put(TaskDao.class, TaskDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SubTaskDao.class, SubTaskDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ZalmeDorDao.class, ZalmeDorDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskTagDao.class, TaskTagDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProjectDao.class, ProjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppDao.class, AppDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TrackTimeRecordDao.class, TrackTimeRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TrackEntryDao.class, TrackEntryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the fast path returns the cached instance without locking. If two
  // threads arrive while the field is null, the first to take the lock creates TaskDaoImpl, and
  // the second re-reads the field inside the lock and returns that same object.
  @Override
  public TaskDao getTaskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      // Locks on the database instance itself, the same monitor every DAO getter uses.
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDaoImpl(this);
        }
        return _taskDao;
      }
    }
  }

  // Same lazy, locked creation as getTaskDao, for SubTaskDaoImpl.
  @Override
  public SubTaskDao getSubTaskDao() {
    if (_subTaskDao != null) {
      return _subTaskDao;
    } else {
      synchronized(this) {
        if(_subTaskDao == null) {
          _subTaskDao = new SubTaskDaoImpl(this);
        }
        return _subTaskDao;
      }
    }
  }

  // Same pattern; returns one ZalmeDorDaoImpl per database instance.
  @Override
  public ZalmeDorDao getZalmeDorDao() {
    if (_zalmeDorDao != null) {
      return _zalmeDorDao;
    } else {
      synchronized(this) {
        if(_zalmeDorDao == null) {
          _zalmeDorDao = new ZalmeDorDaoImpl(this);
        }
        return _zalmeDorDao;
      }
    }
  }

  // Same pattern; returns one TagDaoImpl per database instance.
  @Override
  public TagDao getTagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDaoImpl(this);
        }
        return _tagDao;
      }
    }
  }

  // Same pattern; returns one TaskTagDaoImpl per database instance.
  @Override
  public TaskTagDao getTaskTagDao() {
    if (_taskTagDao != null) {
      return _taskTagDao;
    } else {
      synchronized(this) {
        if(_taskTagDao == null) {
          _taskTagDao = new TaskTagDaoImpl(this);
        }
        return _taskTagDao;
      }
    }
  }

  // Same pattern, building ProjectDao_Impl.
  @Override
  public ProjectDao getProjectDao() {
    if (_projectDao != null) {
      return _projectDao;
    } else {
      synchronized(this) {
        if(_projectDao == null) {
          _projectDao = new ProjectDao_Impl(this);
        }
        return _projectDao;
      }
    }
  }

  // Same pattern; returns one AppDaoImpl per database instance.
  @Override
  public AppDao getAppDao() {
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDaoImpl(this);
        }
        return _appDao;
      }
    }
  }

  // Same pattern; returns one TrackTimeRecordDaoImpl per database instance.
  @Override
  public TrackTimeRecordDao getTrackTimeRecordDao() {
    if (_trackTimeRecordDao != null) {
      return _trackTimeRecordDao;
    } else {
      synchronized(this) {
        if(_trackTimeRecordDao == null) {
          _trackTimeRecordDao = new TrackTimeRecordDaoImpl(this);
        }
        return _trackTimeRecordDao;
      }
    }
  }

  // Same pattern; returns one TrackEntryDaoImpl per database instance.
  @Override
  public TrackEntryDao getTrackEntryDao() {
    if (_trackEntryDao != null) {
      return _trackEntryDao;
    } else {
      synchronized(this) {
        if(_trackEntryDao == null) {
          _trackEntryDao = new TrackEntryDaoImpl(this);
        }
        return _trackEntryDao;
      }
    }
  }
}
