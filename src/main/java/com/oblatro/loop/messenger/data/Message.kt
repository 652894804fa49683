/*
 * Room entity for a message row; Room builds it through the messageId constructor and then sets
 * the mutable properties.
 */
package com.oblatro.loop.messenger.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A chat message stored locally. Column `id` holds messageId and `_id` holds id. */
@Entity(tableName = "messages")
class Message(@PrimaryKey @ColumnInfo(name = "id") val messageId: String) {
    @ColumnInfo(name = "_id")
    var id: String? = null
    var dialogId: String? = null
    var dateSent: Long = 0
    var body: String? = null
    /**
     * Stored as text through MessageConverters, which maps null to null.
     */
    var readIds: List<Int>? = null
    var deliveredIds: List<Int>? = null
    var viewsCount: Int? = null
    var recipientId: Int? = null
    var senderId: Int? = null
    /**
     * Room stores the flag as 0 or 1 in the column markable.
     */
    @ColumnInfo(name = "markable")
    var isMarkable: Boolean = false
    var destroyAfter: Int = 0
}
