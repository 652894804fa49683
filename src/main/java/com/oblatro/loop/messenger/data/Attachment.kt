package com.oblatro.loop.messenger.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A file, image or other attachment of a stored message, joined to it by messageId. */
@Entity(tableName = "attachments")
class Attachment(
    @PrimaryKey @ColumnInfo(name = "attachment_id") val attachmentId: String,
    val messageId: String?,
    val attachmentType: String?
) {
    var name: String? = null
    var contentType: String? = null
    var type: String? = null
    var url: String? = null
    var id: String? = null
    var data: String? = null
    var size: Double = 0.0
    var height: Int = 0
    var width: Int = 0
    var duration: Int = 0
}
