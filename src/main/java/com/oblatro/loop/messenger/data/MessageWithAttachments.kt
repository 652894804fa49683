/*
 * Pairs a message with the attachments whose messageId equals its id column, or with an empty list
 * when there are none.
 */
package com.oblatro.loop.messenger.data

import androidx.room.Embedded
import androidx.room.Relation

data class MessageWithAttachments(
    @Embedded val message: Message,
    @Relation(parentColumn = "id", entityColumn = "messageId")
    val attachments: List<Attachment>
)
