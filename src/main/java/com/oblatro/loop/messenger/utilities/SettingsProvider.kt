package com.oblatro.loop.messenger.utilities

import android.content.Context

/**
 * ConnectyCube settings, set up once by App.onCreate. The ConnectyCube stand-in (stubs/) runs in
 * process and takes neither credentials nor a chat configuration, so they are only kept here.
 */
object SettingsProvider {
    /** The application whose ConnectyCube account is used (null until initialised). */
    var credentialsContext: Context? = null
        private set
    var chatSocketTimeoutSeconds = 0
        private set
    var chatKeepAlive = false
        private set

    fun initConnectycubeCredentials(context: Context) {
        credentialsContext = context.applicationContext
    }

    fun initChatConfiguration() {
        chatSocketTimeoutSeconds = 60
        chatKeepAlive = true
    }
}
