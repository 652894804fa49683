/*
 * Declares the one lookup of a stored chat by its dialog id.
 */
package com.oblatro.loop.messenger.data

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ChatDao {
    @Query("SELECT * FROM chats WHERE dialogId = :dialogId")
    fun getChatSync(dialogId: String): Chat?
}
