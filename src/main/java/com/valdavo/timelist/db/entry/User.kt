/*
 * Room entity pairing accountId with uid; id is the key.
 */
package com.valdavo.timelist.db.entry

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class User(var accountId: Long, var uid: String, @PrimaryKey var id: Long? = null)
