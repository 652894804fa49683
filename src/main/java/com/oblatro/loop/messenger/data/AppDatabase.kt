package com.oblatro.loop.messenger.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.oblatro.loop.messenger.workers.ChatDatabaseWorker

/** The local chat store. Room's code for it (AppDatabase_Impl) is written by hand. */
@Database(
    entities = [User::class, Chat::class, Message::class, Attachment::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(MessageConverters::class, UserConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun chatDao(): ChatDao
    abstract fun messageDao(): MessageDao
    abstract fun messageWithAttachmentsDao(): MessageWithAttachmentsDao

    companion object {
        private const val DATABASE_NAME = "chat-db"

        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context.applicationContext).also { instance = it }
            }

        // Chat notifications read the store synchronously (getChatSync), also from the main thread.
        // The users table is seeded from the bundled users_configuration.json once, when the
        // database is first created.
        private fun buildDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .allowMainThreadQueries()
                .addCallback(object : Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        WorkManager.getInstance(context)
                            .enqueue(OneTimeWorkRequest.from(ChatDatabaseWorker::class.java))
                    }
                })
                .build()
    }
}
