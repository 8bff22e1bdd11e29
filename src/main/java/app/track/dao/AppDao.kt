package app.track.dao

import androidx.room.Dao

/**
 * Declares no queries; AppDaoImpl only keeps the database.
 */
@Dao
interface AppDao
