/*
 * Declares an empty Room DAO interface with no query methods.
 */
package app.track.dao

import androidx.room.Dao

@Dao
interface BaseDao
