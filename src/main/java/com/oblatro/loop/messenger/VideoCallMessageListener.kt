/*
 * A chat dialog listener whose handlers are empty, so registering it on a dialog takes in messages
 * and errors with no effect. Its constructor is internal, so only code in this module can create
 * one.
 */
package com.oblatro.loop.messenger

import com.connectycube.chat.exception.ChatException
import com.connectycube.chat.listeners.ChatDialogMessageListener
import com.connectycube.chat.model.ConnectycubeChatMessage

class VideoCallMessageListener internal constructor() : ChatDialogMessageListener {

    // Chat messages and errors are ignored during the video call
    override fun processMessage(
        dialogId: String, message: ConnectycubeChatMessage,
        senderId: Int
    ) {
    }

    override fun processError(
        dialogId: String, exception: ChatException,
        message: ConnectycubeChatMessage, senderId: Int?
    ) {
    }
}
