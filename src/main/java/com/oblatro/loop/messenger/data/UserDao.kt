/*
 * Stores users in bulk; a user whose id already exists replaces the stored row.
 */
package com.oblatro.loop.messenger.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(users: List<User>)
}
