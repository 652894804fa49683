/*
 * Sends a reply typed into a notification's inline reply field as a chat message, then reports the
 * outcome and stops the service. onStartCommand reads the reply text and the chat id from the
 * starting intent, builds a message and sends it asynchronously through the REST chat service.
 * Both the success and the error callback end in finishReplyProcess, which hands the result to the
 * notification manager on a background thread and stops the service.
 */
package com.oblatro.loop.messenger

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.widget.Toast

import androidx.core.app.RemoteInput

import com.connectycube.chat.ConnectycubeRestChatService
import com.connectycube.chat.model.ConnectycubeChatMessage
import com.connectycube.core.EntityCallback
import com.connectycube.core.exception.ResponseException
import com.oblatro.loop.R
import com.oblatro.loop.messenger.helpers.AppNotificationManager

import java.util.concurrent.Executors

class SendFastReplyMessageService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With no intent there is no reply to send, so the service stops at once.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        val inputText = RemoteInput.getResultsFromIntent(intent)
        if (inputText != null) {
            val dialogId = intent.getStringExtra("chat_id")
            val stringExtra = inputText.getCharSequence("key_reply")
            val message = stringExtra?.toString()
            val msg = ConnectycubeChatMessage()
            msg.body = message
            msg.dialogId = dialogId
            val replyText = message.toString()
            // The callbacks run later, after onStartCommand has already returned.
            ConnectycubeRestChatService.createMessage(msg, true).performAsync(object : EntityCallback<ConnectycubeChatMessage?> {
                override fun onSuccess(connectycubeChatMessage: ConnectycubeChatMessage?, bundle: Bundle?) {
                    finishReplyProcess(applicationContext, dialogId!!, replyText, true)
                }

                override fun onError(e: ResponseException) {
                    Toast.makeText(this@SendFastReplyMessageService, R.string.error_sending_message, Toast.LENGTH_SHORT).show()
                    finishReplyProcess(applicationContext, dialogId!!, replyText, false)
                }
            })
        }
        // If the process is killed, the system does not recreate the service to resend the reply.
        return START_NOT_STICKY
    }

    private fun finishReplyProcess(context: Context, dialogId: String, message: String, success: Boolean) {
        // Each call creates its own executor. Calling shutdown after submit still lets the queued
        // task run, and the thread then ends without blocking this method.
        val executor = Executors.newSingleThreadExecutor()
        executor.submit { AppNotificationManager.getInstance().notifyReplyResult(context, dialogId, message, success) }
        executor.shutdown()
        stopSelf()
    }
}
