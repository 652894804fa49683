/*
 * Writes, deletes and pages stored messages; the column id named in these queries holds messageId,
 * not the _id property.
 */
package com.oblatro.loop.messenger.data

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface MessageDao {
    /**
     * REPLACE overwrites any stored message that has the same messageId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(posts: List<Message>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(post: Message)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: Message): Int

    /**
     * Writes userId as raw text into deliveredIds, which MessageConverters then reads back as a
     * list; returns the number of rows changed, which is 0 for an unknown id.
     */
    @Query("UPDATE messages SET deliveredIds = :userId WHERE id = :id")
    fun updateDeliveredIds(id: String?, userId: String?): Int

    @Query("DELETE FROM messages WHERE dialogId = :dialogId")
    fun deleteByDialogId(dialogId: String?)

    @Query("DELETE FROM messages WHERE id = :messageId")
    fun deleteByMessageId(messageId: String?)

    @Query("DELETE FROM messages")
    fun nukeTable()

    @Query("SELECT * FROM messages WHERE id = :id ")
    fun loadItem(id: String?): Message?

    @Query("SELECT * FROM messages WHERE dialogId = :dialogId ORDER BY dateSent DESC")
    fun postsByDialogId(dialogId: String?): DataSource.Factory<Int, Message>
}
