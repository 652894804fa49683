/*
 * Seeds the local user table from a bundled JSON asset in the background: each top-level entry
 * becomes a User holding a ConnectycubeUser, and the batch goes to the user DAO. Any exception
 * while reading, parsing or inserting yields a failed result.
 */
package com.oblatro.loop.messenger.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.connectycube.users.model.ConnectycubeUser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.oblatro.loop.messenger.data.AppDatabase
import com.oblatro.loop.messenger.data.User
import kotlinx.coroutines.coroutineScope

class ChatDatabaseWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val TAG by lazy { ChatDatabaseWorker::class.java.simpleName }

    override suspend fun doWork(): Result = coroutineScope {
        try {
            applicationContext.assets.open("users_configuration.json").use { inputStream ->
                JsonReader(inputStream.reader()).use { jsonReader ->
                    val userType = object : TypeToken<Map<String, Map<String, Int>>>() {}.type
                    // Expected shape is an object of logins, each mapping to an object of
                    // string-to-number pairs.
                    val users: Map<String, Map<String, Int>> = Gson().fromJson(jsonReader, userType)
                    val listUsersDbModel = mutableListOf<User>()
                    for (user in users) {
                        // The id must sit in the inner map under the outer login itself, or !!
                        // throws and nothing is inserted; for "amy": {"amy": 7} the id is 7.
                        val id = user.value[user.key]!!
                        val key = user.value.keys.elementAt(0)
                        val cubeUser = ConnectycubeUser(user.key, key)
                        cubeUser.id = user.value[user.key]!!
                        listUsersDbModel.add(User(id, user.key, "", cubeUser))
                    }
                    // A single insert runs after every entry parsed.
                    AppDatabase.getInstance(applicationContext).userDao().insertAll(listUsersDbModel)
                }
            }
            Result.success()
        } catch (ex: Exception) {
            Result.failure()
        }
    }
}
