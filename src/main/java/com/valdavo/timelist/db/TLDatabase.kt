/*
 * Defines the app's Room database at schema version 4 with nine entity tables and a DAO getter for
 * each data area. getDatabase builds one process-wide instance lazily and caches it in a volatile
 * field. When an older database file is opened, Room runs the registered migrations in order from
 * its stored version up to 4. The creation callback runs only when the file is first made.
 */
package com.valdavo.timelist.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.track.dao.ZalmeDorDao
import app.track.dao.ProjectDao
import app.track.dao.AppDao
import app.track.dao.SubTaskDao
import app.track.dao.TagDao
import app.track.dao.TaskDao
import app.track.dao.TaskTagDao
import app.track.dao.TrackEntryDao
import app.track.dao.TrackTimeRecordDao
import com.valdavo.timelist.db.entry.ZalmeDor
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Remind
import com.valdavo.timelist.db.entry.SubTask
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.TaskTag
import com.valdavo.timelist.db.entry.TrackEntry
import com.valdavo.timelist.db.entry.TrackTimeRecord

/**
 * The version must equal the end version of the last migration (3 to 4), or upgrading devices find
 * no migration path.
 */
@Database(
    version = 4,
    entities = [Task::class, SubTask::class, Project::class, Tag::class,
        TaskTag::class, Remind::class, TrackTimeRecord::class, TrackEntry::class, ZalmeDor::class],
    exportSchema = false
)
abstract class TLDatabase : RoomDatabase() {
    abstract fun getTaskDao(): TaskDao

    abstract fun getSubTaskDao(): SubTaskDao

    abstract fun getProjectDao(): ProjectDao

    abstract fun getTagDao(): TagDao

    abstract fun getTaskTagDao(): TaskTagDao

    abstract fun getZalmeDorDao(): ZalmeDorDao

    abstract fun getTrackTimeRecordDao(): TrackTimeRecordDao

    abstract fun getTrackEntryDao(): TrackEntryDao

    abstract fun getAppDao(): AppDao

    companion object {
        private const val DATABASE_NAME = "tl.db"

        /**
         * Volatile so the unlocked first read in getDatabase sees an instance published by another
         * thread.
         */
        @Volatile
        private var instance: TLDatabase? = null

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Recreate Task so that the old date column becomes startTime
                database.execSQL("CREATE TABLE Task_temp1 AS SELECT * FROM Task;")
                // The drop comes only after the copy, so the old rows survive in Task_temp1 for
                // the reinsert below.
                database.execSQL("DROP TABLE Task;")
                database.execSQL("CREATE TABLE IF NOT EXISTS Task (tid TEXT NOT NULL, title TEXT NOT NULL, note TEXT, pid TEXT NOT NULL, uid TEXT NOT NULL, cover TEXT, type INTEGER NOT NULL, orderId INTEGER NOT NULL, state INTEGER NOT NULL, priority INTEGER NOT NULL, archived INTEGER NOT NULL, startTime TEXT, endTime TEXT, remindTime TEXT, doneTime TEXT, archivedTime TEXT, createTime TEXT, updateTime TEXT, sv INTEGER, dataFlag INTEGER NOT NULL, isDel INTEGER NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT);")
                // With this unique index in place, the INSERT OR REPLACE below keeps one row per
                // (tid, uid) pair if the old table held duplicates.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Task_tid_uid` ON `Task` (`tid`, `uid`)")
                // Columns match by position, so the old date value lands in startTime and every
                // other column keeps its name.
                database.execSQL("INSERT OR REPLACE INTO Task (tid,title,note,pid,uid,cover,type,orderId,state,priority,archived,startTime,endTime,remindTime,doneTime,archivedTime,createTime,updateTime,sv,dataFlag,isDel,id) SELECT tid,title,note,pid,uid,cover,type,orderId,state,priority,archived,date,endTime,remindTime,doneTime,archivedTime,createTime,updateTime,sv,dataFlag,isDel,id FROM Task_temp1;")
                // Existing projects read NULL for the new icon column.
                database.execSQL("alter table Project add icon TEXT")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Added as nullable, so existing tasks read NULL for includeTime.
                database.execSQL("ALTER TABLE Task add includeTime INTEGER")
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE SubTask add pTid TEXT;")
                database.execSQL("ALTER TABLE SubTask add orderId INTEGER;")
                // Backfills pTid with each row's own tid, while orderId stays NULL.
                database.execSQL("update SubTask set pTid = tid where pTid is null;")
            }
        }

        /**
         * All three migrations are registered, so a version 1 file upgrades through 1→2, 2→3 and
         * 3→4 in turn.
         */
        private fun buildDatabase(context: Context): TLDatabase =
            Room.databaseBuilder(
                context,
                TLDatabase::class.java,
                DATABASE_NAME
            ).addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                .addCallback(DatabaseCallback())
                .build()

        /**
         * Double-checked locking: the first check skips the lock once the instance exists, and the
         * second stops two threads that both saw null from building two databases.
         */
        fun getDatabase(context: Context): TLDatabase {
            instance?.also {
                return it
            }

            synchronized(this) {
                instance?.also {
                    return it
                }

                return buildDatabase(context).also {
                    instance = it
                }
            }

        }

        class DatabaseCallback : RoomDatabase.Callback() {
            /**
             * Runs only when the file is first created, not on later opens or after migrations.
             */
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                database.DatabaseInitializer.onOpen(db)
            }
        }
    }
}
