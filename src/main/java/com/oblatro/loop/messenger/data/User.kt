package com.oblatro.loop.messenger.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.connectycube.users.model.ConnectycubeUser

/** A ConnectyCube chat user stored locally; conUser is kept as JSON (UserConverters). */
@Entity(tableName = "users")
data class User(
    @PrimaryKey val id: Int,
    val login: String,
    val fullName: String,
    val conUser: ConnectycubeUser
)
