package com.oblatro.loop.messenger.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A chat dialog known locally; its name titles the dialog's notifications. */
@Entity(tableName = "chats")
data class Chat(@PrimaryKey val dialogId: String, val name: String?)
