/*
 * Reads messages together with their attachments, which Room fetches with a second query.
 */
package com.oblatro.loop.messenger.data

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

@Dao
interface MessageWithAttachmentsDao {
    /**
     * Loads every stored message at once, without paging.
     */
    @Query("SELECT * from messages")
    fun getMessagesWithAttachments(): List<MessageWithAttachments>

    @Query("SELECT * FROM messages WHERE dialogId = :dialogId ORDER BY dateSent DESC")
    fun postsByDialogId(dialogId: String?): DataSource.Factory<Int, MessageWithAttachments>
}
