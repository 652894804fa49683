/*
 * A single process-wide instance whose initWith opens a session asynchronously, and only when the
 * session manager holds no user id and a ConnectyCube user has been saved. Success and failure are
 * only logged, so a failed sign-in is simply tried again on the next call.
 */
package com.oblatro.loop.messenger

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.connectycube.core.ConnectycubeSessionManager
import com.connectycube.core.EntityCallback
import com.connectycube.core.exception.ResponseException
import com.connectycube.users.ConnectycubeUsers
import com.connectycube.users.model.ConnectycubeUser
import com.oblatro.loop.utils.SharedPrefsHelper

/**
 * Keeps this device's ConnectyCube session open: when no session is held, the saved ConnectyCube
 * user signs in again. HomeActivity calls initWith on every start.
 */
class ChatConnectionManager private constructor() {

    fun initWith(context: Context) {
        val prefs = SharedPrefsHelper.getInstance(context.applicationContext)
        // A call made while a session is held, or with no saved user, does nothing.
        if (ConnectycubeSessionManager.getInstance().userId != null || !prefs.connectyCubeUserExists()) return
        // The saved user, credentials included, is signed in off the calling thread.
        ConnectycubeUsers.signIn(prefs.connectyCubeUser).performAsync(object : EntityCallback<ConnectycubeUser> {
            override fun onSuccess(user: ConnectycubeUser, args: Bundle) {
                Log.d(TAG, "session opened for ${user.id}")
            }

            override fun onError(exception: ResponseException) {
                Log.w(TAG, "sign-in failed: ${exception.message}")
            }
        })
    }

    companion object {
        private const val TAG = "ChatConnectionManager"
        private val instance = ChatConnectionManager()

        @JvmStatic
        fun getInstance(): ChatConnectionManager = instance
    }
}
