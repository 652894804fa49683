/*
 * Hands out one process-wide repository that passes chat lookups on to its DAO.
 */
package com.oblatro.loop.messenger.data

/** Single access point to the locally stored chats. */
class ChatRepository private constructor(private val chatDao: ChatDao) {

    fun getChatSync(dialogId: String): Chat? = chatDao.getChatSync(dialogId)

    companion object {
        @Volatile
        private var instance: ChatRepository? = null

        // Uses double-checked locking: the first call's chatDao is kept, and later calls ignore
        // their argument.
        fun getInstance(chatDao: ChatDao): ChatRepository =
            instance ?: synchronized(this) {
                instance ?: ChatRepository(chatDao).also { instance = it }
            }
    }
}
