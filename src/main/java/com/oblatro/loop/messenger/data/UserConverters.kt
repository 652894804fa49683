/*
 * Serialises a ConnectycubeUser to JSON text for storage, using a new Gson on each call.
 */
package com.oblatro.loop.messenger.data

import androidx.room.TypeConverter
import com.connectycube.users.model.ConnectycubeUser
import com.google.gson.Gson

class UserConverters {
    @TypeConverter
    fun fromConnectycubeUser(user: ConnectycubeUser): String = Gson().toJson(user)
}
