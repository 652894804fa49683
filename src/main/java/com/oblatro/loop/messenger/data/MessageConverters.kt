package com.oblatro.loop.messenger.data

import androidx.room.TypeConverter

/** Stores an id list as comma-separated text ("1,2,3"); a single id ("7") reads as a list of one. */
class MessageConverters {
    @TypeConverter
    fun toIdsCollectionString(ids: List<Int>?): String? = ids?.joinToString(",")

    @TypeConverter
    fun fromIdsCollectionString(value: String?): List<Int>? =
        value?.split(",")?.filter { it.isNotBlank() }?.map { it.trim().toInt() }
}
